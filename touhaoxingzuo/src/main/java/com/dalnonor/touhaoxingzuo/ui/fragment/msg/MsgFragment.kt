/*
 * MsgFragment builds the message screen as two swipeable tabs, private chat and interact, held in
 * a ViewPager2 and linked to a MagicIndicator tab strip. The child fragments are created once per
 * instance, and their order matches titleData by index. ProxyClick is attached to the data binding
 * so the layout can open the friends list.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.databinding.FragmentMsgBinding
import com.dalnonor.touhaoxingzuo.viewmodel.state.MsgViewModel
import net.lucode.hackware.magicindicator.MagicIndicator

class MsgFragment : BaseFragment<MsgViewModel, FragmentMsgBinding>() {
    var titleData = arrayListOf("私聊", "互动")
    private val fragments = ArrayList<Fragment>()

    /**
     * Runs at construction, so the pages exist before initView hands them to the pager. Index 0 is
     * PrivateChatFragment and index 1 is InteractFragment.
     */
    init {
        fragments.add(PrivateChatFragment())
        fragments.add(InteractFragment())
    }

    override fun layoutId() = R.layout.fragment_msg

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()


        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)
        // The pager is looked up again here, and it is the same view that was initialized just
        // above.
        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator)
            .bindViewPager2(requireView().findViewById<ViewPager2>(R.id.collect_view_pager), titleData, "0")

    }

    override fun onBackPressed() = false

    inner class ProxyClick {
        fun myFriends() {
            // The navigation to the friends screen runs inside the lambda that is passed to
            // jumpByLogin, using the controller it supplies.
            nav().jumpByLogin { nav ->
                nav.navigateAction(R.id.action_msgfragment_to_myFriendsFragment)
            }
        }
    }

}
