/*
 * Declares a page that uses the fragment_recommend layout with the live view model; initView sets
 * nothing up, and onBackPressed always returns false.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.databinding.FragmentRecommendBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel

class RecommendFragment : BaseFragment<LiveViewModel, FragmentRecommendBinding>() {
    override fun layoutId(): Int = R.layout.fragment_recommend

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onBackPressed() = false

}
