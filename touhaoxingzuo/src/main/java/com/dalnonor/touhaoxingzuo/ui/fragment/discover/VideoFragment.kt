/*
 * Hosts two tabs, private chat and interaction, in a ViewPager2 with a MagicIndicator tab strip
 * bound to it. The fragment list is built once in the init block, and titleData supplies the tab
 * labels by matching index, so both lists must keep the same length and order.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.databinding.FragmentMsgBinding
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.InteractFragment
import com.dalnonor.touhaoxingzuo.ui.fragment.msg.PrivateChatFragment
import com.dalnonor.touhaoxingzuo.viewmodel.state.MsgViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import androidx.fragment.app.Fragment

class VideoFragment : BaseFragment<MsgViewModel, FragmentMsgBinding>()  {


    var titleData: ArrayList<String> = arrayListOf("私聊","互动")

    private var fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    /**
     * Filled at construction, so the child fragments exist before initView hands them to the
     * pager.
     */
    init {
        fragments.add(PrivateChatFragment())
        fragments.add(InteractFragment())
    }
    override fun initView(savedInstanceState: Bundle?) {

        // The tint is applied only when the shared app colour has a value; otherwise the layout
        // keeps its own background.
        appViewModel.appColor.value?.let {

            requireView().findViewById<RelativeLayout>(R.id.collect_viewpager_linear).setBackgroundColor(it)
        }
        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)
        //tab关联viewpager
        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator).bindViewPager2(requireView().findViewById<ViewPager2>(R.id.collect_view_pager),titleData,"0")

    }

    override fun layoutId(): Int {
        return R.layout.fragment_msg
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
