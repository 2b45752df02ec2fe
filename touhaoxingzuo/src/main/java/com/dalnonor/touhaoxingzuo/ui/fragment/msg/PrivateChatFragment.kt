/*
 * Shows the private chat list as pages that come from RequestChatViewModel's mChatListResult and
 * fill both ChatAdapter and chatList, with LoadSir pages for the loading and error states. A
 * request for page one comes from lazy loading, the retry button, pull-to-refresh or an
 * "update_chat_list" EventBus message. The footer's load-more listener asks for the next page.
 * Tapping a row goes through jumpByLogin and opens the chat content screen with that row's userId.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatListResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentChatBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.ChatAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestChatViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.AttentionViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.android.synthetic.main.fragment_chat.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivateChatFragment : BaseFragment<AttentionViewModel, FragmentChatBinding>() {
    private val requestChatViewModel: RequestChatViewModel by viewModels()
    /**
     * Set only in initView, so lazyLoadData and the list observer depend on initView having run
     * first, or reading it throws.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Created on first use and then kept, so the observer, the click listener and the animation
     * observer all work on one adapter.
     */
    private val chatAdapter: ChatAdapter by lazy { ChatAdapter(arrayListOf()) }
    private var footView: DefineLoadMoreView? = null
    /**
     * Stays null until a first page arrives with rows; a refresh replaces it and each later page
     * is appended, keeping it in step with the adapter.
     */
    var chatList:ArrayList<ChatListResponse>? = null

    override fun layoutId(): Int = R.layout.fragment_chat

    override fun initView(savedInstanceState: Bundle?) {
        //初始化状态页面管理类
        loadsir = loadServiceInit(swipeRefresh) {
            //点击重试时触发的操作
            loadsir.showLoading()
            // Retry first switches back to the loading page, then asks again for page one.
            requestChatViewModel.getChatList(isRefresh = true)

        }
        //初始化 recyclerView
        recyclerView.init(LinearLayoutManager(context), chatAdapter).addItemDecoration(
            SpaceItemDecoration(
                0, ConvertUtils.dp2px(0f)
            )
        )
        //滚动监听
        footView =
            recyclerView.initFooter(
                SwipeRecyclerView.LoadMoreListener {
                    // isRefresh = false asks for the page after the rows already loaded.
                    requestChatViewModel.getChatList(isRefresh = false)
                }
            )
        recyclerView.initFloatBtn(floatbtn)

         init(swipeRefresh){
             requestChatViewModel.getChatList(isRefresh = true)
        }
        chatAdapter.setOnItemClickListener { _, view, position ->
            jumpByLogin(nav(this)){
                val bundle  = Bundle()
                // chatList holds the rows passed to the adapter (setList, then each addData), so the
                // clicked position indexes it directly. If no list has loaded yet, the bundle goes without
                // "userId".
                chatList?.get(position)?.userId?.let { userId -> bundle.putInt("userId", userId) }
                it.navigateAction(
                    R.id.action_msgfragment_to_chatContentFragment,
                    bundle
                )

            }
        }

        // The subscription lasts until onDestroy, which unregisters it.
        EventBus.getDefault().register(this)//注册
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //更新聊天列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        // Only "update_chat_list" triggers a reload; any other message is ignored.
        when (messageEvent.message) {
            "update_chat_list" -> {
                // Reloads from page one, so the adapter's list is replaced instead of extended.
                requestChatViewModel.getChatList(isRefresh = true)
            }
        }
    }

    //懒加载
    override fun lazyLoadData() {
        // Shows the loading page before the first request; the observer later swaps it for success
        // or error.
        loadsir.showLoading()
        requestChatViewModel.getChatList(isRefresh = true)
    }

    override fun createObserver() {

        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // delivered.
        requestChatViewModel.mChatListResult.observe(viewLifecycleOwner, Observer { listData ->
            //关闭下拉刷新
            swipeRefresh.isRefreshing = false

            // An empty first page is treated like a failed request, so the error page with the chat
            // prompt is shown instead of an empty list. A next page is added below the rows shown.
            if (listData.isSuccess && listData.listData.size > 0) {
                loadsir.showSuccess()
                if (listData.isRefresh) {
                    chatList = listData.listData
                    chatAdapter.setList(listData.listData)
                } else {
                    chatList?.addAll(listData.listData)
                    chatAdapter.addData(listData.listData)
                }
            }else if (listData.isRefresh) {
                showError(loadsir,"找人聊聊吧~", R.drawable.mag_private_chat_icon1)
            }
            // A full page of 20 lets the next one load; a failed page is asked for again on refresh.
            if (listData.isSuccess) recyclerView.loadMoreFinish(listData.isEmpty, listData.listData.size >= 20)
            else recyclerView.loadMoreError(listData.errCode, listData.errMessage)
        })

        // Applies the app-wide animation setting to the adapter each time it changes.
        appViewModel.appAnimation.observeInFragment(this, Observer {
            chatAdapter.setAdapterAnimation(it)
        })
    }


    override fun onBackPressed(): Boolean {
        return false
    }

}
