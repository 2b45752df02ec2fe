/*
 * Builds the account-security screen. initView binds SettingViewModel and a ProxyClick handler
 * into the layout and titles the toolbar with the me_account_security string, with a close action
 * that navigates up. bindPhone asks for confirmation through showMessage before it opens the
 * unbind-phone destination. threeBind goes straight to
 * action_settingFragment_to_threeBindFragment.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.showMessage
import com.dalnonor.touhaoxingzuo.databinding.FragmentAccountSecurityBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel

/**
 * @Description:  账号安全
 */
class AccountSecurityFragment : BaseFragment<SettingViewModel, FragmentAccountSecurityBinding>() {

    override fun layoutId(): Int =R.layout.fragment_account_security

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose(getString(R.string.me_account_security)) {
            nav().navigateUp()
        }


    }

    inner class ProxyClick {
        fun bindPhone() {
            // Navigation happens only inside the confirm callback. The trailing "取消" button gets
            // no action here, so pressing it leaves the screen in place.
            showMessage("138****0000", "更换已绑定的手机？", "确定", {
                    nav().navigateAction(R.id.action_settingFragment_to_unBindPhoneFragment)
            }, "取消")
        }

        fun threeBind() {
            nav().navigateAction(R.id.action_settingFragment_to_threeBindFragment)
        }
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    override fun onBackPressed(): Boolean {

        return false
    }
}
