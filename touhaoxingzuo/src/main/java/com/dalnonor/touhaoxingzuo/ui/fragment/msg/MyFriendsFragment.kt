/*
 * MyFriendsFragment shows the user's friend lists as three tabs and the three counts above them.
 * lazyLoadData asks requestMeViewModel for the counts. Each result arrives through
 * mFriendCountResult in createObserver, which fills the text views or shows a toast. An
 * UPDATE_FRIENDS_NUM event on the event bus repeats the same request. Leaving the screen by the
 * toolbar close button or the back key navigates up and posts update_me_info.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentMyFriendsBinding
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestMeViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestStarBillViewModel
import com.blankj.utilcode.util.ToastUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.widget.TextView

class MyFriendsFragment : BaseFragment<RequestStarBillViewModel, FragmentMyFriendsBinding>() {
    private var titleData = arrayListOf("星友", "关注", "粉丝")
    private val requestMeViewModel by viewModels<RequestMeViewModel>()
    private val fragments = ArrayList<Fragment>()
    private var index: Int = 0

    /**
     * The tab pages are built in the same order as titleData. The first argument runs 3, 2, 1
     * across the tabs, and only the last tab passes false.
     */
    init {
        fragments.add(StarFriendsFragment.newInstance(3, true))
        fragments.add(StarFriendsFragment.newInstance(2, true))
        fragments.add(StarFriendsFragment.newInstance(1, false))
    }

    override fun layoutId() = R.layout.fragment_my_friends

    override fun initView(savedInstanceState: Bundle?) {


        // If there are no arguments or no "index" key, index stays 0, so the first tab opens.
        arguments?.let {
            index = it.getInt("index")
        }

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Closing from the toolbar does the same two steps as the back key handler in onResume, so
        // both ways out notify listeners.
        toolbar.initClose("用户列表") {
            nav().navigateUp()
            EventBus.getDefault().post(MessageEvent("update_me_info"))
        }

        toolbar.inflateMenu(R.menu.add_friends_menu)
        // The listener returns true for every item, so every menu click counts as handled, even
        // one with an id that is not matched.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_add_friends -> {
                    nav().navigateAction(R.id.action_msgFragment_to_SearchFragment)
                }
            }
            true
        }

        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)
        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator)
            .bindViewPager2(requireView().findViewById<ViewPager2>(R.id.collect_view_pager), titleData, "0")
        // This runs after the pager has been set up, and passing false moves to the requested tab
        // without a scroll animation.
        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).setCurrentItem(index, false)

        //注册事件总线
        EventBus.getDefault().register(this)

    }

    /**
     * Unregistering here matches the register call in initView, so the subscriber is removed from
     * the bus when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消注册事件总线
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Only UPDATE_FRIENDS_NUM is handled,
     * so this fragment ignores the update_me_info events it posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        when (messageEvent.message) {
            "UPDATE_FRIENDS_NUM" -> {
                requestMeViewModel.friendCount()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view has to be focusable and focused, or it does not receive key events for the
        // listener below.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // A back press sends ACTION_DOWN and then ACTION_UP. Only the DOWN event navigates and
        // returns true, so navigation happens once and the UP event falls through with false.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                nav().navigateUp()
                EventBus.getDefault().post(MessageEvent("update_me_info"))
                true
            } else false
        }
    }

    override fun lazyLoadData() {
        requestMeViewModel.friendCount()
    }

    override fun createObserver() {
        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed. The success branch fills fans, follows and friends into their three text
        // views.
        requestMeViewModel.mFriendCountResult.observe(viewLifecycleOwner) {
            parseState(it, { friendCount ->
                requireView().findViewById<TextView>(R.id.mTvFands).text = friendCount.fans.toString()
                requireView().findViewById<TextView>(R.id.mTvFollows).text = friendCount.follows.toString()
                requireView().findViewById<TextView>(R.id.mTvFrieds).text = friendCount.friends.toString()
            }, { message ->
                ToastUtils.showShort(message.errorMsg)
            })
        }
    }

    override fun onBackPressed() = false
}
