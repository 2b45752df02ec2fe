/*
 * Shows the web page named by the "gameUrl" argument in an AgentWeb view, under a toolbar titled
 * with "TITLE". initView builds the AgentWeb only up to preWeb, and lazyLoadData later loads the
 * URL. It also registers WebAndroidJs as "android" and installs back handling. The toolbar close
 * button and the system back key both step back in web history first and navigate up once there is
 * none. Pause, resume and destroy are forwarded to AgentWeb, which has no effect until
 * lazyLoadData has set mAgentWeb.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.web

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentWebBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.WebViewModel

class WebFragment : BaseFragment<WebViewModel, FragmentWebBinding>() {
    /**
     * Stays null until lazyLoadData runs, and every use is guarded with a null-safe let.
     */
    private var mAgentWeb: AgentWeb? = null
    private var mTitle:String=""
    private var gameUrl:String=""
    /**
     * Built in initView and consumed in lazyLoadData, so initView must run first or go() is never
     * called.
     */
    private var preWeb: AgentWeb.PreAgentWeb? = null
    override fun layoutId() = R.layout.fragment_web

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        arguments?.let {
            // A missing key makes getString return null, and toString() turns that into the
            // literal text "null" rather than an empty string.
            gameUrl = it.getString("gameUrl").toString()
            mTitle = it.getString("TITLE").toString()
        }

        // A title of "全屏" hides the title layout, so the page uses the full height.
        if(mTitle =="全屏"){
            mDatabind.layoutTitle.visibility=View.GONE
        }


        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar(). init()
        val mToolBar= view!!.findViewById<Toolbar>(R.id.toolbar)
        mActivity.setSupportActionBar(mToolBar)
        // If the button is clicked before lazyLoadData has set mAgentWeb, the let is skipped and
        // the click does nothing.
        mToolBar.initClose(mTitle){
            activity.hideSoftKeyboard()
            mAgentWeb?.let {
                if (it.webCreator.webView.canGoBack()) {
                    it.webCreator.webView.goBack()
                }else{
                    nav().navigateUp()
                }
            }

        }
        //自定义主页web
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(
                view!!.findViewById<LinearLayout>(R.id.webcontent),
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()

            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        mAgentWeb = preWeb?.go(gameUrl)
        mAgentWeb?.let {
            // Page scripts reach the bridge as window.android, for example
            // window.android.inviteFriends(jsonString).
            it.jsInterfaceHolder?.addJavaObject("android", WebAndroidJs(requireContext(),this))
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed
        // automatically when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mAgentWeb?.let {
                        if (it.webCreator.webView.canGoBack()) {
                            it.webCreator.webView.goBack()
                        }else{
                            nav().navigateUp()
                        }
                    }

                }
            }
        )
    }

    override fun onPause() {
        mAgentWeb?.let{  it.webLifeCycle?.onPause()}

        super.onPause()

    }

    override fun onResume() {
        mAgentWeb?.let {it.webLifeCycle?.onResume() }
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.let{ it.webLifeCycle?.onDestroy() }
        // Clears the activity's action bar so it no longer refers to this fragment's toolbar.
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    override fun createObserver() {

    }
}
