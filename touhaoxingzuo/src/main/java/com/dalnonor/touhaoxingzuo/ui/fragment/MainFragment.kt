/*
 * Runs the app's four-tab main screen: a ViewPager2 set up through initMain, with four bottom
 * layouts whose clicks move the pager and restyle each tab's icon and label. The fragment
 * registers with EventBus in initView and unregisters in onDestroy. While registered, events can
 * switch tabs or start mainPageDialog. That method fetches a URL over HTTP, stores it in dialogUrl
 * and calls showDialog, which opens an AnyLayer dialog holding an AgentWeb page. The page's
 * JavaScript bridge can close the dialog and navigate to a web fragment through loadWebInNewBlank,
 * and createObserver copies refreshed tokens into CacheUtil.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.luck.picture.lib.tools.ScreenUtils
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.initMain
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.DialogResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentMainBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.web.MainPageDialogJs
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestMainViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.MainViewModel
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.dialog.DialogLayer

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(), and only its mRefreshTokenResult is observed here.
     */
    private val mainViewModel: RequestMainViewModel by viewModels()

    /**
     * Both flags come from the fragment arguments and are read only during initView to pick the
     * starting tab.
     */
    private var isLiveTab = false
    private var isMeTab = false

    override fun layoutId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        // Created before the EventBus registration below, so a "go_dialog" event delivered later
        // finds a non-null dialog; showDialog shows nothing while this is null.
        dialog = AnyLayer.dialog(mActivity)

        // Paired with the unregister in onDestroy; from here on, Event can receive messages on the
        // main thread.
        EventBus.getDefault().register(this)
        requireView().findViewById<ViewPager2>(R.id.mainViewpager).initMain(this)

        requireView().findViewById<LinearLayout>(R.id.layout_1).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layout_2).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layout_3).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.layout_4).setOnClickListener(this)

        // Highlights the first tab by default; the argument checks below may then override it.
        viewChanged(0)

        val arguments = arguments
        if (arguments != null) {
            isLiveTab =
                arguments.getBoolean("isLiveTab")
            isMeTab = arguments.getBoolean("isMeTab")

            // Both checks can run, and isMeTab is tested last, so if both flags are true the pager
            // ends on page 3 with the fourth tab highlighted.
            if (isLiveTab) {
                viewChanged(1)
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        1,
                        false
                    )
            }

            if (isMeTab) {
                viewChanged(3)
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        3,
                        false
                    )
            }
        }
    }

    override fun createObserver() {
        appViewModel.appColor.observeInFragment(this, Observer {
        })
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Only a success
        // handler is given, and it marks the user logged in and stores both the access and refresh
        // tokens.
        mainViewModel.mRefreshTokenResult.observe(viewLifecycleOwner) { result ->
            parseState(result, { bean ->
                CacheUtil.setIsLogin(true)
                CacheUtil.setAccessToken(bean.accessToken)
                CacheUtil.setRefreshToken(bean.refreshToken)

            })
        }
    }

    override fun lazyLoadData() {}

    /**
     * Each branch jumps the pager without animation (smoothScroll false), then updates the tab
     * highlight to match the page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.selrora.one_constellation.R.id.layout_1 -> {
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        0,
                        false
                    )
                viewChanged(0)
            }
            com.selrora.one_constellation.R.id.layout_2 -> {
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        1,
                        false
                    )
                viewChanged(1)
            }
            // viewChanged has no branch for position 2, so this tab's selected styling is applied
            // inline: the message icon and pink text, with the other three reset.
            com.selrora.one_constellation.R.id.layout_3 -> {
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        2,
                        false
                    )
                requireView().findViewById<ImageView>(R.id.iv_1)
                    .setImageResource(R.drawable.menu_discover_nor)
                requireView().findViewById<ImageView>(R.id.iv_2)
                    .setImageResource(R.drawable.menu_live_nor)
                requireView().findViewById<ImageView>(R.id.iv_3)
                    .setImageResource(R.drawable.menu_msg_sel)
                requireView().findViewById<ImageView>(R.id.iv_4)
                    .setImageResource(R.drawable.menu_me_nor)
                requireView().findViewById<TextView>(R.id.tv_1)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_2)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_3)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_ff5470))
                requireView().findViewById<TextView>(R.id.tv_4)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
            }
            com.selrora.one_constellation.R.id.layout_4 -> {
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        3,
                        false
                    )
                viewChanged(3)
            }
        }
    }

    /**
     * Sets the "sel" drawable and color_ff5470 on the chosen tab, and the "nor" drawable and
     * color_666 on the other three. Only positions 0, 1 and 3 are handled; viewChanged(2) or any
     * other value changes nothing and leaves the previous highlight in place.
     */
    private fun viewChanged(position: Int) {
        when (position) {
            0 -> {
                requireView().findViewById<ImageView>(R.id.iv_1)
                    .setImageResource(R.drawable.menu_discover_sel)
                requireView().findViewById<ImageView>(R.id.iv_2)
                    .setImageResource(R.drawable.menu_live_nor)
                requireView().findViewById<ImageView>(R.id.iv_3)
                    .setImageResource(R.drawable.menu_msg_nor)
                requireView().findViewById<ImageView>(R.id.iv_4)
                    .setImageResource(R.drawable.menu_me_nor)
                requireView().findViewById<TextView>(R.id.tv_1)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_ff5470))
                requireView().findViewById<TextView>(R.id.tv_2)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_3)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_4)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
            }
            1 -> {
                requireView().findViewById<ImageView>(R.id.iv_1)
                    .setImageResource(R.drawable.menu_discover_nor)
                requireView().findViewById<ImageView>(R.id.iv_2)
                    .setImageResource(R.drawable.menu_live_sel)
                requireView().findViewById<ImageView>(R.id.iv_3)
                    .setImageResource(R.drawable.menu_msg_nor)
                requireView().findViewById<ImageView>(R.id.iv_4)
                    .setImageResource(R.drawable.menu_me_nor)
                requireView().findViewById<TextView>(R.id.tv_1)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_2)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_ff5470))
                requireView().findViewById<TextView>(R.id.tv_3)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_4)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.iv_1)
                    .setImageResource(R.drawable.menu_discover_nor)
                requireView().findViewById<ImageView>(R.id.iv_2)
                    .setImageResource(R.drawable.menu_live_nor)
                requireView().findViewById<ImageView>(R.id.iv_3)
                    .setImageResource(R.drawable.menu_msg_nor)
                requireView().findViewById<ImageView>(R.id.iv_4)
                    .setImageResource(R.drawable.menu_me_sel)
                requireView().findViewById<TextView>(R.id.tv_1)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_2)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_3)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_666))
                requireView().findViewById<TextView>(R.id.tv_4)
                    .setTextColor(ContextCompat.getColor(appContext, R.color.color_ff5470))
            }
        }
    }

    override fun onBackPressed(): Boolean = false
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shared by showDialog, the JS bridge object and the loadWebInNewBlank callback, which all act
     * on this same layer.
     */
    var dialog: DialogLayer? = null
    fun showDialog() {

        dialog?.run {
            // While the dialog is visible a second call is ignored, so a repeated "go_dialog" does
            // not rebind the content or reload the page.
            if (!dialog!!.isShown) {
                dialog?.contentView(R.layout.dialog_mainpage)
                    ?.gravity(Gravity.CENTER)
                    ?.backgroundDimAmount(0.5f)
                    ?.bindData(object : Layer.DataBinder {
                        override fun bindData(layer: Layer) {
                            val lin = layer.getView(com.selrora.one_constellation.R.id.webcontent) as LinearLayout
                            val lay = layer.getView(R.id.layout) as RelativeLayout

                            val screenWidth =
                                ScreenUtils.getScreenWidth(mActivity)
                            // SizeUtils.px2dp gives an int dp value for 80 px. That value is
                            // subtracted twice from the pixel screen width. For example, at
                            // density 3 it is 27, so a 1080-wide screen gives width 1026.
                            val with = com.blankj.utilcode.util.SizeUtils.px2dp(
                                80f
                            )
                            // Continuing the example, height = 1026 * 289 / 216 = 1372, because
                            // the integer division truncates 1372.75.
                            val width = screenWidth - with * 2
                            // Keeps the 216:289 aspect ratio of the dialog content
                            val height: Int = width * 289 / 216
                            // This cast requires the parent of R.id.layout in dialog_mainpage to
                            // be a FrameLayout; any other parent type throws ClassCastException
                            // here.
                            val param =
                                lay.layoutParams as FrameLayout.LayoutParams
                            param.height = height
                            lay.layoutParams = param
                            // A new AgentWeb is built on each bind and fills the webcontent
                            // LinearLayout. The previous instance in preWeb and mAgentWeb is
                            // simply replaced.
                            preWeb = AgentWeb.with(this@MainFragment)
                                //传入AgentWeb的父控件。
                                .setAgentWebParent(lin, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                .useDefaultIndicator()
                                .createAgentWeb()
                                .ready()
                            // Loads dialogUrl, which mainPageDialog sets just before calling
                            // showDialog.
                            mAgentWeb = preWeb?.go(
                                dialogUrl
                            )
                            // Page scripts reach MainPageDialogJs under the name "android". It
                            // receives the dialog and the loadWebInNewBlank callback so the page
                            // can close the layer or open a link full screen.
                            mAgentWeb?.jsInterfaceHolder?.addJavaObject(
                                "android",
                                MainPageDialogJs(
                                    requireContext(),
                                    dialog!!,
                                    loadWebInNewBlank
                                )
                            )
                        }
                    })
                    ?.onClickToDismiss({ layer, view ->
                        when (view.id) {
                            // Only the close icon is registered for click-to-dismiss, so it is the
                            // only view here that dismisses the layer.
                            R.id.ivClose -> {
                                layer.dismiss()
                            }
                        }
                    }, R.id.ivClose)
                dialog?.show()
            }
        }
    }

    /**
     * Called from the JS bridge, which may run off the UI thread. That is why the dismiss and the
     * navigation are posted with runOnUiThread.
     */
    var loadWebInNewBlank: MainPageDialogJs.LoadWebInNewBlank =
        object : MainPageDialogJs.LoadWebInNewBlank {
            override fun webLoadWebInNewBlank(url: String) {
                mActivity.runOnUiThread {
                    dialog?.dismiss()
                    // The target fragment receives the page's URL under "gameUrl" and a fixed
                    // title under "TITLE".
                    nav().navigateAction(R.id.action_to_webFragment, Bundle().apply {
                        putString("gameUrl", url)
                        putString("TITLE", "全屏")
                    })

                }
            }
        }
    /**
     * Stays empty until a successful mainPageDialog response supplies a non-empty href.
     */
    var dialogUrl = ""

    private var preWeb: AgentWeb.PreAgentWeb? = null

    private var mAgentWeb: AgentWeb? = null

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Messages other than the four listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            "go_live", "go_consult" -> {
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        1,
                        false
                    )
                viewChanged(1)
            }
            "go_dialog" -> {
                mainPageDialog()
            }
            "login_success" -> {
                requireView().findViewById<ViewPager2>(R.id.mainViewpager)
                    .setCurrentItem(
                        0,
                        false
                    )
                viewChanged(0)
                mainPageDialog()
            }
        }
    }

    /**
     * Sends a GET with the cached accessToken and a fixed "device" header, and parses the body
     * into DialogResponse with Gson. It shows the dialog only when the response carries a usable
     * href.
     */
    fun mainPageDialog() {
        OkHttpUtils
            .get()
            .url("https://api.example:6902/app/app/mainPage/dialog")
            .addHeader(
                "accessToken",
                CacheUtil.getAccessToken()
            )
            .addHeader("device", "Android")
            .build()
            .execute(object : GenericsCallback<DialogResponse?>(
                GsonGenericsSerializator()
            ) {
                // Failures are only logged, and no dialog is shown.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                    LogUtils.e(Unit)
                }

                override fun onResponse(response: DialogResponse?, id: Int) {
                    LogUtils.e(if (response?.data == null) null else response?.data)
                    // Returns early on a missing body or missing data, and also on a null or empty
                    // href (TextUtils.isEmpty covers both). For example, data with href "" leaves
                    // dialogUrl unchanged and opens nothing.
                    if (response?.data == null)
                        return
                    if (TextUtils.isEmpty(response?.data?.href))
                        return
                    // Must be assigned before showDialog, because bindData reads dialogUrl when
                    // the dialog is built.
                    dialogUrl = if (response?.data == null) "" else response?.data!!.href
                    showDialog()
                }
            })
    }
}
