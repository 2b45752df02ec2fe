/*
 * Screen for unbinding a phone number. For now it only binds the SettingViewModel and an empty
 * ProxyClick into the layout and sets up the toolbar close action.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentUnbindPhoneBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.SettingViewModel

class UnBindPhoneFragment : BaseFragment<SettingViewModel, FragmentUnbindPhoneBinding>() {

    override fun layoutId() = R.layout.fragment_unbind_phone


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // The view with id toolbar is looked up in the inflated layout and given an empty string
        // as its first argument. Its close action pops this screen off the navigation stack.
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose("") {
            nav().navigateUp()
        }
    }

    override fun onBackPressed(): Boolean = false

    inner class ProxyClick {
    }
}
