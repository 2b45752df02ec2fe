/*
 * Shows a web page in an AgentWeb view and gives it the AndroidJs bridge. initView reads gameUrl
 * and prepares the web view; lazyLoadData then loads the URL and registers the bridge.
 * lazyLoadData depends on preWeb being set first, otherwise go is skipped and no bridge is added.
 * Pause, resume and destroy are forwarded to the web view, and destroy sets the status bar font
 * back to dark.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.web

import android.os.Bundle
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.databinding.FragmentWebBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.WebViewModel
import kotlinx.android.synthetic.main.fragment_web_taluo.*

class TaluoFragment : BaseFragment<WebViewModel, FragmentWebBinding>(){

    private  var preWeb: AgentWeb.PreAgentWeb? = null
    private var mAgentWeb: AgentWeb? = null
    private  var gameUrl: String = ""
    override fun layoutId(): Int {
        return R.layout.fragment_web_taluo
    }

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
             // If the argument is missing, calling toString on null makes gameUrl the text "null",
             // not an empty string.
             gameUrl = it.getString("gameUrl").toString()
        }

        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar().init()
        preWeb = AgentWeb.with(this)
            .setAgentWebParent(
                webcontent,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()

        mIvBack.setOnClickListener {
            hideSoftKeyboard(activity)
            // Before lazyLoadData has run, mAgentWeb is null and the click does nothing;
            // afterwards it steps back through the page history and leaves the fragment only when
            // there is no history left.
            mAgentWeb?.let {
                if (it.webCreator.webView.canGoBack()) {
                    it.webCreator.webView.goBack()
                }else{
                    nav().navigateUp()
                }
            }
        }

    }
    override fun lazyLoadData() {

        mAgentWeb = preWeb?.go(gameUrl);
        val jsInterfaceHolder = mAgentWeb?.jsInterfaceHolder
        // The page reaches AndroidJs through the JavaScript name "android".
        jsInterfaceHolder?.addJavaObject("android", AndroidJs(requireContext(),this))
    }
    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        mActivity.setSupportActionBar(null);
        ImmersionBar.with(this).statusBarDarkFont(true, 1.0f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar().init()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        return false
    }


}
