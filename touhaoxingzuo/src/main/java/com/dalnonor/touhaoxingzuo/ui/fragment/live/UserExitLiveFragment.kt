/*
 * Sets up the page a viewer sees after the room ends, with a transparent status bar, dark
 * status-bar text and a white navigation bar. The toolbar's close action and the bound click
 * handler both take the same route back to the main page.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentUserExitLiveBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.UserExitLiveViewModel

/**
 * A viewer's page after the host ends the room (TOPSIGN_DISBANDED): back to the live tab.
 */
class UserExitLiveFragment : BaseFragment<UserExitLiveViewModel, FragmentUserExitLiveBinding>() {

    override fun layoutId() = R.layout.fragment_user_exit_live

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
        // The toolbar gets an empty title. Creating a fresh ProxyClick here works because exitLive
        // keeps no state between calls.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("") { ProxyClick().exitLive() }
    }

    override fun onBackPressed() = true

    inner class ProxyClick {
        fun exitLive() {
            nav().navigateAction(R.id.action_mainfragment_to_mainfragment, Bundle().apply {
                putBoolean("isLiveTab", true)
            })
        }
    }
}
