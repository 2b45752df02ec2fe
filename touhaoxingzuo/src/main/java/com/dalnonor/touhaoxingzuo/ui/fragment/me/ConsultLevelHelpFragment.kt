/*
 * Help page for consultant promotion. It only sets up a toolbar titled "帮助" whose close action
 * navigates up; the rest comes from its layout.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultLevelHelpBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultInfoViewModel
import kotlinx.android.synthetic.main.fragment_consult_level_help.*

/**
 * 描述:咨询师进阶 帮助 页面
 */
class ConsultLevelHelpFragment : BaseFragment<ConsultInfoViewModel, FragmentConsultLevelHelpBinding>() {

    override fun layoutId() = R.layout.fragment_consult_level_help

    override fun onBackPressed() = false

    override fun initView(savedInstanceState: Bundle?) {

        //初始化 toolbar
        toolbar.initClose("帮助") {
            // Pops back to whichever destination opened this help page.
            nav().navigateUp()
        }
    }

}
