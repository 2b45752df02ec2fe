/*
 * Shows the signed-in user's friends for one relation type in a paged, swipe-refreshable list that
 * can be filtered by name, opens a chat when a row is tapped and toggles following from a button
 * inside a row. Requests go through RequestFriendsViewModel, and createObserver feeds each
 * returned page into both friendsAdapter and userList so that click positions index the same rows.
 * A first page replaces the rows and a later page is appended. The loading, error and no-data
 * pages come from loadsir, which initView creates. An EventBus message reloads the list, and
 * follow actions post a message of their own.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.msg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.kingja.loadsir.core.LoadService
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.ChatListResponse
import com.dalnonor.touhaoxingzuo.data.model.bean.FriendCountResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentStarFriendsBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.FriendsAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestFriendsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.FriendsViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import kotlinx.android.synthetic.main.fragment_star_friends.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Created through newInstance; the relation value and the search flag come from the fragment
 * arguments.
 */
class StarFriendsFragment : BaseFragment<FriendsViewModel, FragmentStarFriendsBinding>() {
    var userList: ArrayList<FriendCountResponse>? = null
    /**
     * Passed unchanged to every list, search and paging request, so it alone picks which relation
     * this instance shows.
     */
    private var rel: Int = 0//:id
    /**
     * Defaults to true when no arguments are set; when it is false the search box is hidden but
     * still attached to its text listener.
     */
    private var isSearch: Boolean = true//:是否显示搜索
    private val requestFriendsViewModel: RequestFriendsViewModel by viewModels()
    private val friendsAdapter: FriendsAdapter by lazy { FriendsAdapter(arrayListOf()) }
    private lateinit var loadsir: LoadService<Any>
    private var footView: DefineLoadMoreView? = null
    /**
     * Holds the row button from the most recent child click; goFollow reads it to restyle that
     * button when the reply arrives.
     */
    private var mIvAttention: TextView? = null
    companion object {
        /**
         * The keys "rel" and "isSearch" must match the ones read in initView, or the defaults are
         * used instead.
         */
        fun newInstance(rel:Int,isSearch:Boolean): StarFriendsFragment {
            val args = Bundle()
            args.putInt("rel", rel)
            args.putBoolean("isSearch",isSearch)
            val fragment = StarFriendsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //初始化view
    override fun initView(savedInstanceState: Bundle?) {
        //接收参数
        arguments?.let {
            isSearch = it.getBoolean("isSearch")
            rel = it.getInt("rel")
        }
        // The retry action reloads the first page of the full list, not the current search. The
        // returned service is stored in loadsir, which the observer and lazyLoadData both use.
        swipeRefresh.loadServiceInit {
            //点击重试时触发的操作
            loadsir.showLoading()
            requestFriendsViewModel.friendsList(true, rel)
        }.apply {
            loadsir=this
        }
        //初始化recyclerView
        recyclerView.init(LinearLayoutManager(appContext), friendsAdapter).apply {
            //设置分割线
            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0F)))
            //初始化底部加载更多
            footView = initFooter(SwipeRecyclerView.LoadMoreListener {
                // The next page of the same search as the list shown (no search: of the whole list).
                val name = mTvSearch.text.toString().trim()
                if (name.isEmpty()) requestFriendsViewModel.friendsList(false, rel) else requestFriendsViewModel.searchMyFriends(false, rel, name)
            })
        }.run {
            //初始化FloatingActionButton
            initFloatBtn(floatbtn)
        }
        //初始化 SwipeRefreshLayout
        swipeRefresh.init {
            // Pull-to-refresh always reloads the unfiltered first page, whatever is typed in the
            // search box.
            requestFriendsViewModel.friendsList(true, rel)
        }

        //adapter点击事件
        friendsAdapter.apply {
            setOnItemClickListener { adapter, view, i ->
                //跳转聊天界面
                nav().jumpByLogin {
                    // The chat screen receives only the clicked friend's userId, and the jump is
                    // wrapped in jumpByLogin.
                    val bundle = Bundle()
                    // userList holds the rows passed to friendsAdapter (setList, then each addData), so
                    // the clicked position indexes both. It stays null until a non-empty result arrives.
                    bundle.putInt("userId", userList!![i].userId)
                    it.navigateAction(R.id.action_msgfragment_to_chatContentFragment, bundle)
                }
            }
            //子布局点击
            addChildClickViewIds(R.id.mIvChatNum)
            // The clicked view is stored before the id check, so the field always holds the last
            // child view tapped.
            setOnItemChildClickListener { baseQuickAdapter, view, i ->
                mIvAttention=view.findViewById(R.id.mIvChatNum)
                if (view.id == R.id.mIvChatNum) {
                    goFollow(userList!![i].userId.toString())
                }
            }
        }
        //搜索好友
        mTvSearch.setVisibility(if (isSearch) View.VISIBLE else View.GONE)
        // Every text change asks for a fresh first page filtered by the trimmed text. Clearing the
        // box also hides the keyboard, and the request is still sent with an empty name.
        CustomBindAdapter.afterTextChanged(mTvSearch) {
            if (it.trim().isEmpty()) {
                hideSoftKeyboard(activity)
            }
            requestFriendsViewModel.searchMyFriends(true, rel, it.trim())

        }
        //eventBus 注册
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //eventBus 释放
        EventBus.getDefault().unregister(this)
    }

    //eventBus 事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) {
        // Only "UPDATE_FRIENDS_LIST" is handled, and it reloads the unfiltered first page. Any
        // other message is ignored.
        when (messageEvent.message) {
            "UPDATE_FRIENDS_LIST" -> {
                requestFriendsViewModel.friendsList(true, rel)
            }
        }
    }

    private fun goFollow(hisId: String) {
        // The button is copied into a local before the asynchronous call, so a later child click
        // that reassigns mIvAttention cannot redirect this reply to another row.
        val attention = mIvAttention
        OkHttpUtils.post()
                .url("https://app.example:6902/user/common/user/follow")
                .addParams("hisId", hisId)
                .addHeader("accessToken", CacheUtil.getAccessToken())
                .build()
                .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                    override fun onError(call: Call?, e: Exception?, id: Int) {

                    }

                    override fun onResponse(response: OkBaseResponse?, id: Int) {
                        // The button's current label stands in for the follow state. Only a
                        // successful response while it reads "已关注" or "互相关注" switches it to
                        // "关注Ta"; any other successful response shows "已关注", and a failed
                        // response leaves the button as it is.
                        if (response!!.success && (attention?.text.toString().contains("已关注") || attention?.text.toString().contains("互相关注"))) {
                            attention?.setBackgroundResource(R.drawable.button_shap_ff7fae)
                            attention?.setTextColor(Color.parseColor("#ffffff"))
                            attention?.text = "关注Ta"
                        } else if (response.success) {
                            attention?.setBackgroundResource(R.drawable.item_banned_list_btn_back)
                            attention?.setTextColor(Color.parseColor("#CBCBCB"))
                            attention?.text = "已关注"
                        }
                        // Posted on every response that reaches onResponse, successful or not, so
                        // listeners can refresh friend counts. A transport error posts nothing.
                        EventBus.getDefault().post(MessageEvent("UPDATE_FRIENDS_NUM"))
                    }
                })
    }

    //防止二次加载
    override fun lazyLoadData() {
         // Shows the loading page and fetches the first unfiltered page. It relies on loadsir
         // having already been assigned in initView.
         loadsir.showLoading()//loading 提示框
         requestFriendsViewModel.friendsList(true, rel)//请求数据
    }

    override fun createObserver() {
        //获取好友列表or搜索好友 回调
        requestFriendsViewModel.mFriendListResult.observe(viewLifecycleOwner, Observer { state ->
            swipeRefresh.isRefreshing = false
            // An empty first page shows the no-data page but leaves the previous userList and adapter
            // rows untouched. A next page is added below the rows shown.
            if (state.listData.size > 0) {
                // Posted for each non-empty page, whether it is a first page or a later one.
                EventBus.getDefault().post(MessageEvent("UPDATE_FRIENDS_NUM"))
                loadsir.showSuccess()
                if (state.isRefresh) {
                    // A refresh points userList at the same list the adapter is given. For
                    // example, a first page of 20 followed by a page of 5 leaves 25 rows in both.
                    userList = state.listData
                    friendsAdapter.setList(state.listData)
                } else {
                    userList?.addAll(state.listData)
                    // Appends after the rows already shown. If userList is still null, only the
                    // adapter grows.
                    friendsAdapter.addData(state.listData)
                }
            } else if (state.isRefresh) {
                loadsir.showError(getString(R.string.comm_no_data_str),
                        R.drawable.no_live_data)
            }
            // A full page of 20 lets the next one load; a failed page is asked for again on refresh.
            if (state.isSuccess) recyclerView.loadMoreFinish(state.isEmpty, state.listData.size >= 20)
            else recyclerView.loadMoreError(state.errCode, state.errMessage)
        })
        //监听动画开关状态 同步刷新状态
        appViewModel.appAnimation.observeInFragment(
                this,
                Observer {
                    // Switches the adapter's item animation whenever the shared app setting
                    // changes, and only while this fragment observes it.
                    friendsAdapter.setAdapterAnimation(it)
                }
        )
    }

    override fun layoutId(): Int {
        // The synthetic views used above, such as swipeRefresh, recyclerView and mTvSearch, come
        // from this layout.
        return R.layout.fragment_star_friends
    }

    override fun onBackPressed(): Boolean {
        return false
    }

}
