/*
 * An empty tab page that reuses the attention layout with LiveViewModel; initView does nothing,
 * and onBackPressed returns false.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.databinding.FragmentAttentionBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel

class FreeFragment : BaseFragment<LiveViewModel, FragmentAttentionBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId() = R.layout.fragment_attention



    override fun onBackPressed() = false
}
