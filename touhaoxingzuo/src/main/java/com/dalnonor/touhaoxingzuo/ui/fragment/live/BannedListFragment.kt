/*
 * Shows the paged list of muted users in one live room and lets a row's button lift that user's
 * mute. Every load goes through getShutupList, which posts the room id, start offset and count
 * with the cached access token and renders the reply into the adapter and the status page. That
 * load can be the first one, a retry from the status page, a swipe refresh or a load-more. Lifting
 * a mute goes through BannedViewModel, and createObserver reloads the first page when it succeeds.
 * The row lookup for that call uses dataList, a copy of the adapter's rows refreshed after each
 * page with entries.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.mhy.http.okhttp.callback.IGenericsSerializator
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkShutupListResponse
import com.dalnonor.touhaoxingzuo.data.model.okhttp.RoomShutUp
import com.dalnonor.touhaoxingzuo.databinding.FragmentBannedListBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.BannedListAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.BannedViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.BannedListViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call

@Suppress("NAME_SHADOWING")
class BannedListFragment : BaseFragment<BannedListViewModel, FragmentBannedListBinding>() {

    /**
     * Status page wrapped around the swipe layout; it is set in initView, so the showLoading and
     * showError calls assume initView has already run.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Stays null until the first page with entries arrives.
     */
    private  var dataList :ArrayList<RoomShutUp>?=null
    private val  bannedViewModel: BannedViewModel by viewModels()
    private var footView :DefineLoadMoreView ?=null
    var roomId = ""
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
      ImmersionBar.with(this) .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white)
            .transparentStatusBar()
          .init()

     requireView().findViewById<Toolbar>(R.id.toolbar).initClose(getString(R.string.banned_list_str)) {nav().navigateUp()}
   // A missing argument leaves roomId as the text "null", because toString is called on the
   // nullable result.
   arguments?.let {  roomId = it.getString("roomId").toString() }
        //状态页配置
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            // Retry from the status page shows the loading page again and refetches from offset 0.
            showLoading(loadsir)
            getShutupList(roomId,"0","20")
        }
     var  mRecyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context),bannedListAdapter)
        mRecyclerView.addItemDecoration(  SpaceItemDecoration(0, ConvertUtils.dp2px(0f)));
        // Load-more asks for the 20 entries after those already shown.
        footView = mRecyclerView.initFooter(SwipeRecyclerView.LoadMoreListener {  getShutupList(roomId,bannedListAdapter.data.size.toString(),"20")})
        mRecyclerView.initFloatBtn(    requireView().findViewById<FloatingActionButton>(R.id.floatbtn)    )
        // Pull-to-refresh refetches the first page without the loading page; the spinner is
        // stopped in onResponse or onError.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init({
            getShutupList(roomId,"0","20")
        })
        bannedListAdapter.apply {
            addChildClickViewIds(R.id.mIvBanned)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.mIvBanned->{
                       // The tapped position indexes dataList, which mirrors the adapter's order;
                       // the result comes back through mShutupOutResult in createObserver.
                       bannedViewModel.shutupOut(roomId,dataList?.get(position)?.userId.toString())
                    }
                }
            }
        }

    }
    override fun lazyLoadData() {
        showLoading(loadsir)
        getShutupList(roomId,"0","20")
    }
    /**
     * Created on first use in initView; its data size is the load-more offset, and its rows are
     * copied into dataList.
     */
    private val  bannedListAdapter: BannedListAdapter by lazy { BannedListAdapter(arrayListOf()) }

    /**
     * startNum and countNum are sent unchanged as form params. Load-more asks from the number of
     * entries shown; every other caller asks for start 0 and count 20.
     */
    fun getShutupList(roomId: String,startNum: String,countNum: String){
        // The reply comes back through the callback below, which stops the refresh spinner and
        // updates the status page.
        OkHttpUtils
            .post()
            .url("https://app.liveroom.example:6902/live/room/shutup/list")
            .addParams("roomId", roomId)
            .addParams("startNum", startNum)
            .addParams("countNum", countNum)
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkShutupListResponse>(
                GsonGenericsSerializator() as IGenericsSerializator
            ) {
                override fun onResponse(response: OkShutupListResponse?, id: Int) {
                    // A reply can arrive after the fragment's view is gone; view is then null and
                    // the reply is dropped.
                    val rootView = view ?: return
                    rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    // An empty list shows the no-data page instead of the list; a refusal (no
                    // data, e.g. an expired login) shows its message.
                    if (response?.data == null) {
                        showError(loadsir, response?.errorMessage ?: "", R.drawable.no_live_data)
                    } else if ((response?.data?.roomShutUpList?.size!!)>0) {
                        loadsir.showSuccess()
                        // A load-more page is added below the entries shown; start 0 replaces them.
                        if (startNum == "0") bannedListAdapter.setList(response?.data?.roomShutUpList)
                        else bannedListAdapter.addData(response!!.data.roomShutUpList)
                        // A new list is copied, so the click handler reads a snapshot rather than
                        // the adapter's own list.
                        dataList = ArrayList(bannedListAdapter.data)
                        // Load-more stays on while the shown count is below the server total
                        // roomShutUpNumber: with a total of 45, pages leave 20 and then 40 shown
                        // with more to load, then 45 with no more.
                        rootView.findViewById<SwipeRecyclerView>(R.id.recyclerView).loadMoreFinish(false, bannedListAdapter.data.size < response!!.data.roomShutUpNumber)
                    } else {
                        showError(loadsir,getString(R.string.comm_no_data_str),  R.drawable.no_live_data)
                    }
                }
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    val rootView = view ?: return
                    rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                    // A network or parse failure shows the exception message on the no-data page,
                    // or empty text if the exception has none.
                    showError(loadsir, e.message ?: "", R.drawable.no_live_data)
                }
            })
    }
    override fun createObserver() {
        bannedViewModel.mShutupOutResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // After a mute is lifted, the whole list is reloaded from offset 0, replacing the
                // rows, and a toast confirms it; only the success case is handled here.
                getShutupList(roomId,"0","20")
                showNormalToast("移除禁言成功")
            })
        })
        appViewModel.appAnimation.observeInFragment(this, Observer {
            // Applies the app-wide list animation setting to this adapter each time it changes.
            bannedListAdapter.setAdapterAnimation(it)
        })

    }
    inner class ProxyClick {
    }

    override fun layoutId(): Int = R.layout.fragment_banned_list
    override fun onBackPressed(): Boolean {
        return false    }

}
