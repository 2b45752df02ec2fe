/*
 * Hosts the app's navigation graph and ties it to app-wide concerns: back navigation, action bar
 * colour, the IM connection, analytics timing and a startup version check. initView registers a
 * back callback, applies the current theme colour, subscribes this activity as an IM connection
 * listener and posts the version request. onDestroy removes the listener again. The version
 * response either opens an update dialog or posts a "go_dialog" event on the EventBus for other
 * subscribers. Back presses go first to the fragment reported through setSelectedFragment, then to
 * the fragment back stack, and last to the dispatcher callback.
 */
package com.dalnonor.touhaoxingzuo.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMError
import com.hyphenate.chat.EMClient
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.open.hule.library.entity.AppUpdate
import com.open.hule.library.utils.UpdateManager
import com.dalnonor.library.base.appContext
import com.dalnonor.library.base.fragment.BackHandledFragment
import com.dalnonor.library.base.fragment.BackHandledInterface
import com.dalnonor.library.base.viewmodel.BaseViewModel
import com.dalnonor.library.ext.parseState
import com.dalnonor.library.network.manager.NetState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseActivity
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.util.APKVersionCodeUtils
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.CheckVersionResponse
import com.dalnonor.touhaoxingzuo.databinding.ActivityMainBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveViewModel
import com.umeng.analytics.MobclickAgent
import com.blankj.utilcode.util.LogUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(), EMConnectionListener,
    BackHandledInterface {

    private val liveViewModel: RequestLiveViewModel by viewModels()

    /**
     * Fragment most recently reported through setSelectedFragment; it gets the first chance to
     * consume a back press in onBackPressed.
     */
    private var mBackHandedFragment: BackHandledFragment? = null
    /**
     * Time in milliseconds of the last back press at the main destination that showed the exit
     * hint; starting at 0 means the first such press always shows the hint.
     */
    private var exitTime: Long = 0

    override fun layoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // Reached when onBackPressed falls through to super with an empty fragment back stack.
        // Away from the main destination it navigates up; on it, a second press within 2000 ms
        // finishes. Example: a press at t=10000 shows the hint and stores 10000; a press at 11500
        // gives 1500, which is not above 2000, so the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                if (navController.currentDestination != null && navController.currentDestination!!.id != R.id.mainfragment) {
                    navController.navigateUp()
                } else {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        showNormalToast("再按一次退出程序")
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                }
            }
        })
        //修改软件盘模式
        appViewModel.appColor.value?.let { color ->
            this.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            // Applied only when appColor already holds a value at this point; later colour changes
            // reach the bar through the observer in createObserver.
            supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
        }
        // Registers this activity for onConnected and onDisconnected; onDestroy undoes the
        // registration.
        registerIMConnectListener()
        // 检测更新
        checkVersion(APKVersionCodeUtils.getVersionCode(appContext).toString())
    }

    override fun onResume() {
        super.onResume()
        // Each onResume is matched by the onPause call below, so the analytics agent can measure
        // time spent on this screen.
        MobclickAgent.onResume(this)//统计时长
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // Unregisters before teardown, so the IM client singleton keeps no reference to this
        // activity and no disconnect toast is shown after it is destroyed.
        EMClient.getInstance().removeConnectionListener(this)
        super.onDestroy()
    }

    /**
     * 检测更新
     *
     */
    private fun checkVersion(versionNo: String) {
        // Posts the installed version code and the client type as form parameters; the reply is
        // parsed into CheckVersionResponse by the Gson serializer.
        OkHttpUtils.post().url("https://app.server.example:6902/app/app/checkVersion")
            .addParams("versionNo", APKVersionCodeUtils.getVersionCode(appContext) .toString())
            .addParams("client", "ANDROID").build()
            .execute(object : GenericsCallback<CheckVersionResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // A failed request only prints the stack trace; neither the update dialog nor
                    // the "go_dialog" event follows.
                    LogUtils.e(e.printStackTrace())
                }

                override fun onResponse(response: CheckVersionResponse?, id: Int) {
                    val data = response?.data
                    LogUtils.e(data)
                    if (data!=null){
                        // Both version numbers are compared as integers. A server value of "12"
                        // against an installed "10" opens the update dialog, while "10" against
                        // "10" posts "go_dialog", as does a missing data object.
                        if (data.versionNo.toInt()>versionNo.toInt()){
                            // Size and version code are passed as 0 and silent mode as false; only
                            // data.status decides whether the update is forced.
                            checkUpdate(data.link,data.remark,0,0,false,
                                data.status)
                        }else{
                            EventBus.getDefault().post(MessageEvent("go_dialog"))
                        }
                    }else{
                        EventBus.getDefault().post(MessageEvent("go_dialog"))
                    }

                }
            })
    }


    private fun registerIMConnectListener() {
        EMClient.getInstance().addConnectionListener(this)
    }

    override fun createObserver() {
        // Keeps the action bar colour in step with app-wide colour changes after startup.
        appViewModel.appColor.observeInActivity(this, Observer<Int> {
            supportActionBar?.setBackgroundDrawable(ColorDrawable(it))
        })

        liveViewModel.mVersioneResult.observe(this, Observer { resultState ->
            parseState(resultState, {
            })
        })
    }

     /**
      * Builds the update descriptor and hands it to UpdateManager, which uses the dialog_update
      * layout. An isForce of 2 maps to forceUpdate 1 and any other value maps to 0; for example, a
      * status of 1 gives an optional update. Size and code are turned into strings with "" +, so 0
      * appears as "0".
      */
     private fun checkUpdate(
        apkLink: String, content: String, apkSize: Int, versionCode: Int, status: Boolean,
        isForce: Int
    ) {
         val update = AppUpdate.Builder()
             .newVersionUrl(apkLink)
             .newVersionCode("" + versionCode)
             .updateResourceId(R.layout.dialog_update)
             .updateTitle(R.string.update_title)
             .fileSize("" + apkSize)
             .updateContentTitle(R.string.update_content_lb)
             .updateInfo(content)
             .savePath("/A/B")
             .isSilentMode(status)
             .forceUpdate(if(isForce == 2) 1 else 0)
             .md5("")
             .build()
        UpdateManager().startUpdate(this, update)
    }


    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess) {

        } else {

        }
    }

    // 退出登录
    private fun exitLogin() {
        EMClient.getInstance().logout(false)
    }

    override fun onConnected() {
    }

    override fun onDisconnected(error: Int) {
        // Switches to the main thread, so the toast and the logout run there whatever thread the
        // listener is called on.
        runOnUiThread {
            when (error) {
                EMError.USER_REMOVED -> {
                    //显示帐号已经被移除
                  showNormalToast(getString(R.string.em_user_remove))
                    //退出账号
                    exitLogin()
                }
                EMError.USER_LOGIN_ANOTHER_DEVICE -> {
                    //显示帐号在其他设备登录
                   showNormalToast(getString(R.string.connect_conflict))
                    //退出账号
                    exitLogin()
                }
                else -> {
                    // Apart from the two named constants, only codes 217 and 305 are handled, each
                    // with its own toast followed by logout; any other code is ignored.
                    if (error == 217) {
                        showNormalToast(getString(R.string.connect_conflict))
                        //退出账号
                        exitLogin()
                    }
                    if (error == 305) {
                        showNormalToast(getString(R.string.user_forbidden))
                        //退出账号
                        exitLogin()
                    }
                }
            }
        }
    }

    override fun setSelectedFragment(selectedFragment: BackHandledFragment) {
        this.mBackHandedFragment = selectedFragment
    }

    override fun onBackPressed() {
        // The selected fragment consumes the press when its onBackPressed returns true. Otherwise
        // one fragment back stack entry is popped. Only with an empty stack does super pass the
        // press to the dispatcher callback registered in initView.
        if (mBackHandedFragment == null || !mBackHandedFragment!!.onBackPressed()) {
            if (supportFragmentManager.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                supportFragmentManager.popBackStack()
            }
        }
    }

}
