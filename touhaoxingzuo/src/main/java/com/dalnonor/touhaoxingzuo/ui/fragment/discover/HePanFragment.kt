/*
 * Shows a list screen with pull-to-refresh. Its rows come from
 * RequestTagViewModel.getNavigationData, and results arrive on navigationDataState. The observer
 * on that state turns each result into either a success page with the adapter list replaced, or an
 * error page on the LoadService. A request is made in lazyLoadData, from the error page's retry
 * callback, and from pull-to-refresh, and all three end in that one observer. Global color and
 * list-animation changes from appViewModel restyle the float button, refresh view, status pages
 * and adapter animation. When the view is destroyed, the status and navigation bars are set back
 * to a dark-font, white-navigation, transparent-status style.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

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
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initBlackClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.setUiTheme
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.network.stateCallback.ListDataUiState
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.model.bean.NavigationResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentHepanBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.HepanRecordAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestTagViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.HePanViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class HePanFragment : BaseFragment<HePanViewModel, FragmentHepanBinding>() {

    //注意：这里使用了by lazy ，为什么呢，不明白的在去看看Kotlin lazy （延迟初始化的用法）
    private val hepanRecordAdapter: HepanRecordAdapter by lazy { HepanRecordAdapter(arrayListOf()) }
     /**
      * Obtained with viewModels(), so it is scoped to this fragment: it survives configuration
      * changes but is not shared with other fragments.
      */
     private val requestTreeViewModel: RequestTagViewModel by viewModels()
    //界面状态管理者
    private lateinit var loadsir: LoadService<Any>

    override fun layoutId(): Int = R.layout.fragment_hepan

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        requireView().findViewById<Toolbar>(R.id.toolbar).initBlackClose("合盘") {
            nav(this).navigateUp()
        }
        //状态页配置
        loadsir = loadServiceInit(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)) {
            //点击重试时触发的操作
            loadsir.showLoading()
            requestTreeViewModel.getNavigationData()
        }

        // init attaches the layout manager and adapter to the list. ConvertUtils.dp2px turns 5 dp
        // into pixels for the screen density, for example 10 px at density 2.
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context), hepanRecordAdapter).let {
            //分割线
            it.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(5f)))
            //悬浮按钮配置
            it.initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))
        }

        //下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            // Pull-to-refresh requests again without showing the loading page. Its spinner is
            // stopped by the observer when the result comes back.
            requestTreeViewModel.getNavigationData()
        }

    }

    override fun onDestroyView() {
        // The bar settings are applied after the superclass teardown, so whatever screen shows
        // next gets the dark status font, white navigation bar and transparent status bar.
        super.onDestroyView()
        //恢复主题颜色
          ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }

    override fun lazyLoadData() {
        //设置界面 加载中
        loadsir.showLoading()
        requestTreeViewModel.getNavigationData()
    }

    override fun createObserver() {
        requestTreeViewModel.navigationDataState.observe(viewLifecycleOwner, Observer<ListDataUiState<NavigationResponse>> { resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (resultState.isSuccess) {
                //请求成功
                loadsir.showSuccess()

                // setList replaces the whole adapter content with the new list instead of
                // appending to it.
                hepanRecordAdapter.setList(resultState.listData)

            } else { //请求失败
                 // On failure only the error page with errMessage is shown, and rows from an
                 // earlier success are left in the adapter.
                 loadsir.showError(resultState.errMessage)
            }
        })
        //监听全局的主题颜色改变
        appViewModel.appColor.observeInFragment(this, Observer {
            // Each color change is applied together to the float button, the refresh view and the
            // status pages.
            setUiTheme(
                it,
                requireView().findViewById<FloatingActionButton>(R.id.floatbtn),
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh),
                loadsir
            )
        })
        //监听全局的列表动画改变，
        appViewModel.appAnimation.observeInFragment(this, Observer {
            hepanRecordAdapter.setAdapterAnimation(it)
        })
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    inner class ProxyClick{
        fun startHepan(){

        }

        fun addRecord(){
            // Moves to the record list through the navigation action declared for this fragment.
            nav(this@HePanFragment).navigateAction(R.id.action_hepanFragment_to_recordListFragment)
        }
        //分享到微信
        fun shareWeiChat(){

        }
        //分享到微信朋友圈
        fun shareWeiChatPYQ(){

        }
        //分享到新浪微博
        fun shareSinaWeibo(){

        }
        //分享到QQ
        fun shareQQ(){

        }
    }
}
