/*
 * Searches friends by the typed name and lists the results in a paged list where each row's button
 * follows or unfollows that user. Text changes, retry, pull-to-refresh and load-more all call
 * requestFriendsViewModel.searchFriends with the trimmed search text. createObserver takes each
 * page and either replaces or appends the rows in both the adapter and userList, then sets the
 * loading, empty and footer states. A tap on a row's button stores that TextView in mIvAttention
 * and sends the follow request, whose reply restyles the button and posts two events; loadsir is
 * assigned in initView, which the observer's calls to it rely on.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.*
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.FriendCountResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentSearchBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.FriendsAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestFriendsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.SearchViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>() {
    private var isSearch = true
    private val requestFriendsViewModel: RequestFriendsViewModel by viewModels()
    /**
     * Starts with no rows; only the mFriendListResult observer fills it.
     */
    private val friendsAdapter: FriendsAdapter by lazy { FriendsAdapter(arrayListOf()) }

    /**
     * Button of the row tapped most recently; set by the child click listener just before goFollow
     * reads it.
     */
    private var mIvAttention: TextView? = null
    /**
     * Null until the first non-empty refresh page arrives, so the row index used on a button tap
     * needs at least one page shown.
     */
    private var userList: ArrayList<FriendCountResponse>? = null
    private var rel: Int = 0
    private var footView: DefineLoadMoreView? = null
    /**
     * Assigned in initView; both the retry callback and the result observer use it.
     */
    private lateinit var loadsir: LoadService<Any>

    override fun initView(savedInstanceState: Bundle?) {
        //初始化 toolbar
        requireView().findViewById<Toolbar>(R.id.toolbar).initClose(getString(R.string.msg_search)) {
            //点击左上角关闭按钮 销毁当前页面
            nav().navigateUp()
        }
        // Focuses the search field and opens the keyboard as soon as the page opens.
        show(requireView().findViewById<EditText>(R.id.mTvSearch))

        // Retry shows the loading page and asks again for the first page with the current trimmed
        // text.
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            // 点击重试时触发的操作 开始请求数据
            loadsir.showLoading()
            requestFriendsViewModel.searchFriends(isFirst = true, name = requireView().findViewById<AppCompatEditText>(R.id.mTvSearch).text?.trim().toString())
        }

        //初始化 floatActionButton 和 recyclerView 的交互
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(appContext), friendsAdapter).apply {
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0F)))
            // Load-more passes isFirst = false, so the observer appends that page below the shown
            // rows instead of replacing them.
            footView = initFooter {
                //触发加载更多时，开始请求接口
                requestFriendsViewModel.searchFriends(isFirst = false, name = requireView().findViewById<AppCompatEditText>(R.id.mTvSearch).text?.trim().toString())

            }
        }.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))

        //初始化 swipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            // 触发刷新时开始请求接口
            requestFriendsViewModel.searchFriends(isFirst = true, name = requireView().findViewById<AppCompatEditText>(R.id.mTvSearch).text?.trim().toString())
        }
        friendsAdapter.apply {
            // A tap on the row body only shows a toast; following is handled by the child click
            // below.
            setOnItemClickListener { _, view, position ->
                showNormalToast("聊天室")
            }
            // The child click listener fires only for ids registered here.
            addChildClickViewIds(R.id.mIvChatNum)
            setOnItemChildClickListener { _, view, position ->
                mIvAttention = view.findViewById<TextView>(R.id.mIvChatNum)
                when (view.id) {
                    R.id.mIvChatNum -> {
                        // userList holds the rows passed to the adapter (a non-empty setList, then
                        // each addData), so position indexes the rows the adapter shows.
                        goFollow(userList!![position].userId.toString())
                    }
                }
            }
        }
        // Each edit with non-blank text shows the list and asks for the first page, so typing "ab"
        // sends one search for "a" and then one for "ab". Blank text hides the list and sends
        // nothing, so the old rows stay in the adapter.
        CustomBindAdapter.afterTextChanged(requireView().findViewById<AppCompatEditText>(R.id.mTvSearch)) {
            if (it.trim().length > 0) {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)!!.visible()
                requestFriendsViewModel.searchFriends(isFirst = true, name = it.trim().toString())
            } else {
                requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)!!.gone()
            }
        }
    }

    fun show(content: EditText){
        // 延迟 100ms 获取焦点并弹出软键盘
        content.isFocusable=true
        content.isFocusableInTouchMode=true
        // Focus and keyboard are requested 100 ms later on the view's message queue rather than
        // right away.
        content.postDelayed({
            val imm = content.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm != null) {
                content.requestFocus()
                imm.showSoftInput(content, 0)
            }
        },100)
    }

    /**
     * 关注接口
     */
    private fun goFollow(hisId: String) {
        // Copied now, so the reply restyles the button tapped for this request even if another tap
        // changes mIvAttention first.
        val attention = mIvAttention
        // Sends hisId as a form parameter and puts the cached access token in a header.
        OkHttpUtils.post()
            .url("https://app.example:6902/user/common/user/follow")
            .addParams("hisId", hisId)
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                // On a network failure only a toast is shown; the button keeps its style and no
                // events are posted.
                override fun onError(call: Call, e: Exception, id: Int) {
                    showNormalToast("关注失败")
                }

                override fun onResponse(response: OkBaseResponse?, id: Int) {
                    // A reply without success shows the same toast and returns before any
                    // restyling or events.
                    if (!response!!.success) {
                        showNormalToast("关注失败")
                        return
                    }
                    // The new state depends on the button's current text. A label containing "已关注"
                    // or "互相关注" becomes "关注Ta" with the pink background. Any other label becomes
                    // "已关注" with grey text.
                    if (response!!.success
                        && (attention?.text.toString().contains("已关注")
                            || attention?.text.toString().contains("互相关注"))) {
                        attention?.setBackgroundResource(R.drawable.button_shap_ff7fae)
                        attention?.setTextColor(Color.parseColor("#ffffff"))
                        attention?.setText("关注Ta")
                    } else {
                        attention?.setBackgroundResource(R.drawable.item_banned_list_btn_back)
                        attention?.setTextColor(Color.parseColor("#CBCBCB"))
                        attention?.setText("已关注")
                    }
                    // Posted after each successful follow or unfollow, so any subscriber to these
                    // messages can reload friend counts and lists.
                    EventBus.getDefault().post(MessageEvent("UPDATE_FRIENDS_NUM"))
                    EventBus.getDefault().post(MessageEvent("UPDATE_FRIENDS_LIST"))
                }
            })
    }

    override fun createObserver() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        requestFriendsViewModel.mFriendListResult.observe(viewLifecycleOwner, Observer {
            // Stops the refresh spinner on every result, whether it succeeds or fails.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // An empty or failed first page shows the no-data page and leaves userList and the adapter
            // holding the previous rows. A next page is added below the rows shown.
            if (it.listData.size > 0) {
                loadsir.showSuccess()
                if (it.isRefresh) {
                    userList = it.listData
                    friendsAdapter.setList(it.listData)
                } else {
                    userList?.addAll(it.listData)
                    friendsAdapter.addData(it.listData)
                }
            } else if (it.isRefresh) {
                loadsir.showError(getString(R.string.comm_no_data_str), R.drawable.no_live_data)
            }
            // A full page of 20 lets the next one load; a failed page marks the footer failed, and the
            // page number stays, so the same page is asked for again.
            val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
            // The second argument says whether another page may exist: 20 rows gives true and 12
            // gives false.
            if (it.isSuccess) recyclerView.loadMoreFinish(it.isEmpty, it.listData.size >= 20)
            else recyclerView.loadMoreError(it.errCode, it.errMessage)
        })
        //请求动画设置监听
        appViewModel.appAnimation.observeInFragment(this, Observer {
            // Row animation follows the app-wide setting and changes when that setting changes.
            friendsAdapter.setAdapterAnimation(it)
        })
    }

    /**
     * Nothing loads here; the first search starts only when text is typed.
     */
    override fun lazyLoadData() {}

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun layoutId(): Int = R.layout.fragment_search
}
