/*
 * Shows a one-to-one chat with the user whose id comes from the fragment arguments, loading
 * messages through RequestChatViewModel into a MsgItemAdapter. initView wires up the refresh
 * layout, the load-more footer and the back icon. lazyLoadData makes the first fetch, and
 * createObserver applies the results: a content result fills the title, the list and both avatar
 * URLs, while a send result clears the input and fetches again. Every fetch passes userId with an
 * empty second argument, so refresh, load-more and post-send reloads all ask for the same content.
 * Leaving through the back icon or the hardware back key navigates up and posts an
 * "update_chat_list" event.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.databinding.FragmentChatContentBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.MsgItemAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestChatViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.AttentionViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.EventBus

class ChatContentFragment : BaseFragment<AttentionViewModel, FragmentChatContentBinding>() {
    /**
     * Stays 0 until initView reads it from the arguments.
     */
    internal var userId = 0
    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null
    internal val msgItemAdapter: MsgItemAdapter by lazy {
        MsgItemAdapter(arrayListOf())
    }
    internal val requestChatViewModel: RequestChatViewModel by viewModels()
    override fun layoutId(): Int = R.layout.fragment_chat_content
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Throws if the fragment has no arguments bundle; a bundle without "userId" gives 0,
        // because getInt defaults to 0.
        userId = arguments?.getInt("userId")!!
        mDatabind.click = ProxyClick()
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            loadsir.showLoading()
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(
            LinearLayoutManager(context), msgItemAdapter
        ).apply {
            // The 15 dp spacing is converted to pixels for the current screen density.
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(15f)))
            footView = initFooter(
                SwipeRecyclerView.LoadMoreListener {
                    // Load-more sends the same request as refresh, and the observer replaces the
                    // list rather than appending to it.
                    requestChatViewModel.getChatContent(userId, "")
                }
            )
        }
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            .initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            requestChatViewModel.getChatContent(userId, "")
        }
        requireView().findViewById<ImageView>(R.id.mIvBack).setOnClickListener {
            nav().navigateUp()
            // Posted after navigating up so the chat list can refresh itself with this
            // conversation's changes.
            EventBus.getDefault().post(MessageEvent("update_chat_list"))
        }
        requireView().findViewById<TextView>(R.id.mTvRight).setBackgroundResource(R.drawable.chat_more_icon)
        // The right-hand button is hidden, and its click listener does nothing.
        requireView().findViewById<TextView>(R.id.mTvRight).gone()
        requireView().findViewById<TextView>(R.id.mTvRight).setOnClickListener {
        }
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and hold focus for its key listener to receive the back
        // key; this runs in onResume so focus is claimed each time the fragment returns.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {//实现按返回键的功能
                        nav().navigateUp()
                        EventBus.getDefault().post(MessageEvent("update_chat_list"))
                        true
                    }
                    else -> false
                }
            } else false
        }
    }

    override fun lazyLoadData() {
        requestChatViewModel.getChatContent(userId, "")
    }

    override fun createObserver() {
        requestChatViewModel.apply {
            // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are
            // not applied.
            mChatContentResult.observe(viewLifecycleOwner, Observer {
                parseState(it, { data ->
                    requireView().findViewById<TextView>(R.id.mTvCommTitle).text = data.hisNickname
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    // setList replaces all shown messages with the fetched contents.
                    msgItemAdapter.setList(data.contents)
                    msgItemAdapter.sethisHeadUrl(data.hisHeadUrl)
                        msgItemAdapter.setmyHeadUrl(data.myHeadUrl)

                }, {
                    // Failure stops the refresh spinner and shows the error text; the errCode
                    // switch has no branches, so no code gets special handling.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    showNormalToast(it.errorMsg)
                    when (it.errCode) {

                    }
                })
            })
            mSendMsgResult.observe(viewLifecycleOwner, Observer {
                parseState(it, {
                    // The input is cleared only after a successful send, then the conversation is
                    // reloaded so the new message shows up.
                    requireView().findViewById<AppCompatEditText>(R.id.iv_publicchat).setText("")
                            requestChatViewModel.getChatContent(userId, "")
                })
            })
        }
    }

    inner class ProxyClick {
        fun sendMsg() {
            // The message is sent with surrounding whitespace trimmed and with the type "TEXT".
            requestChatViewModel.sendChatMsg(userId,requireView().findViewById<AppCompatEditText>(R.id.iv_publicchat).text?.trim().toString(), "TEXT")
        }

    }
}
