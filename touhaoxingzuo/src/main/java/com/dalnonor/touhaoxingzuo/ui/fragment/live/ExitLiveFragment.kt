/*
 * Shows the page that follows a finished live session. It reads the close-info parcelable and a
 * room id from the arguments, and puts the info into the state view model's delLive field for the
 * data-bound layout. It also ends the Hyphenate conference twice: once when the view is set up and
 * again when the view is destroyed. The toolbar close action and the exitLive click both route
 * through destroyConference, which navigates to the main fragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.data.model.DelLiveResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentExitLiveBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestLiveDetailsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.ExitLiveViewModel

class ExitLiveFragment : BaseFragment<ExitLiveViewModel, FragmentExitLiveBinding>() {
    private val requestLiveDetailsViewModel: RequestLiveDetailsViewModel by viewModels()
    private var delLiveResponse: DelLiveResponse? = null
    private var roomId:String? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        // ProxyClick is handed to the binding as the target for the layout's click handlers.
        mDatabind.click = ProxyClick()
        //状态栏透明和间距处理
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose("") {
            // Navigation is posted to the activity's UI thread; if the fragment is already
            // detached, activity is null and nothing happens.
            activity?.runOnUiThread {
                destroyConference()
            }
        }
        if (arguments != null) {
            delLiveResponse = arguments?.getParcelable("CloseLiveInfo")
            roomId = arguments?.getString("RoomID")
            // When the parcelable is missing, delLive keeps whatever value the view model already
            // holds.
            if (delLiveResponse != null) {
                mViewModel.delLive.set(delLiveResponse)
            }
        }

        //退出全局会议
        EMClient.getInstance().conferenceManager()
            .destroyConference(object : EMValueCallBack<Any> {
                // Both callbacks are empty, so a failed conference teardown is silently ignored.
                override fun onSuccess(value: Any?) {}
                override fun onError(error: Int, errorMsg: String) {
                }
            })
    }


    fun destroyConference() {
        nav().navigateAction(
            R.id.action_mainfragment_to_mainfragment,
            Bundle().apply {
                // The main destination receives isLiveTab=true in its arguments.
                putBoolean("isLiveTab", true)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //销毁会议
        EMClient.getInstance().conferenceManager()
            .destroyConference(object : EMValueCallBack<Any> {
                override fun onSuccess(value: Any?) {}
                override fun onError(error: Int, errorMsg: String) {
                }
            })
        //状态栏透明和间距处理
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }

    override fun createObserver() {
    }

    override fun layoutId() = R.layout.fragment_exit_live

    inner class ProxyClick {

        fun exitLive() {
            destroyConference()
        }

        //反馈
        fun mFeedBack() {
            activity?.runOnUiThread {
                nav().navigateAction(R.id.action_meFragment_to_feedBackFragment)
            }
        }
    }


    /**
     * Returns true instead of deferring to the default back handling.
     */
    override fun onBackPressed() = true
}
