/*
 * Shows a list of record entries loaded through a request view model. The screen has a toolbar,
 * pull-to-refresh, a status layer for loading and error states, and a separate row for the user's
 * own record. initView wires the views and builds the status layer, and lazyLoadData starts the
 * first request. The observer set up in createObserver stops the refresh spinner and then either
 * fills the adapter or shows the error message. The toolbar add item, list item taps and the
 * adapter's navigation callback all go to the add-record destination, while long presses open a
 * dialog with a custom layout.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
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
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.setUiTheme
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.databinding.FragmentRecordListBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.HepanRecordListAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestTagViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.AddRecordViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class RecordListFragment :BaseFragment<AddRecordViewModel,FragmentRecordListBinding>(),View.OnClickListener,View.OnLongClickListener{

    inner class ProxyClick

    /**
     * Assigned in initView but read by lazyLoadData and by the observers, so initView must run
     * first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Starts with an empty list; it only gets rows when a successful result reaches the observer.
     */
    private val hepanRecordListAdapter : HepanRecordListAdapter by lazy { HepanRecordListAdapter(arrayListOf()) }

    /**
     * viewModels() scopes this to the fragment itself, so the request state outlives view
     * recreation but is not shared with other screens.
     */
    private val requestTreeViewModel: RequestTagViewModel by viewModels()

    override fun layoutId() = R.layout.fragment_record_list

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            initClose("档案"){
                nav().navigateUp()
            }

            inflateMenu(R.menu.add_record_menu)

            // Returns true for every item id, so a menu click counts as handled even when it
            // matches no branch.
            setOnMenuItemClickListener { item ->
                when(item.itemId){
                    R.id.add_record_menu->{
                        // Navigation runs only while an activity is attached; when activity is
                        // null the tap does nothing.
                        activity?.run {
                            nav().navigateAction(R.id.action_hepanFragment_to_addRecordFragment)
                        }
                    }
                }

                true
            }
        }

        //状态页配置
        loadsir = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).loadServiceInit {
            // Callback passed to loadServiceInit: it switches back to the loading view before
            // requesting again, so progress stays visible until the observer reports a result.
            loadsir.showLoading()
            requestTreeViewModel.getNavigationData()
        }

        //初始化recyclerView
        requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView).init(LinearLayoutManager(context),hepanRecordListAdapter).apply {
            // Adds a 5dp spacing, converted to pixels for the device density, to each item.
            addItemDecoration(SpaceItemDecoration(0,ConvertUtils.dp2px(5f)))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).initFloatBtn(requireView().findViewById<FloatingActionButton>(R.id.floatbtn))

        // Pull-to-refresh requests data without showing the loading layer, because the swipe
        // spinner already shows progress; the observer turns the spinner off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).init {
            //触发刷新监听时请求数据
            requestTreeViewModel.getNavigationData()
        }


        hepanRecordListAdapter.setNavigationAction { _ , _ ->
            nav().navigateAction(R.id.action_hepanFragment_to_addRecordFragment)
        }

        hepanRecordListAdapter.setOnItemClickListener { adapter, view, position ->

            nav().navigateAction(R.id.action_hepanFragment_to_addRecordFragment)
        }

        // Returning true consumes the long press, so the item click listener above does not also
        // fire.
        hepanRecordListAdapter.setOnItemLongClickListener { adapter, view, position ->
            activity?.let {
                MaterialDialog(it).lifecycleOwner(this).show {
                    customView(R.layout.record_et_del_dialog_view,scrollable = true,noVerticalPadding = true, horizontalPadding = false)
                }
            }

            true
        }
    }

    override fun initData() {
        requireView().findViewById<TextView>(R.id.mTvRecordUserName).text = "张三"
        requireView().findViewById<TextView>(R.id.mTvRecordUserDesc).text = "请完善个人信息，方便添加合盘"

        requireView().findViewById<RelativeLayout>(R.id.mRlRecordMe).setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.mRlRecordMe).setOnLongClickListener(this)

    }

    /**
     * First load: shows the loading layer, then requests; the result arrives through the
     * navigationDataState observer.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        requestTreeViewModel.getNavigationData()
    }

    override fun createObserver() {
        requestTreeViewModel.navigationDataState.observe(viewLifecycleOwner, Observer {resultState ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                hepanRecordListAdapter.setList(resultState.listData)
            } else {
                // The error text from the result is passed to the status layer instead of the
                // list, and the adapter keeps whatever rows it already had.
                loadsir.showError(resultState.errMessage)
            }
        })

        // Reapplies the app colour to the float button, refresh layout and status layer each time
        // the shared colour changes.
        appViewModel.appColor.observeInFragment(this, Observer {
            setUiTheme(
                it,
                requireView().findViewById<FloatingActionButton>(R.id.floatbtn),
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh),
                loadsir
            )
        })

        appViewModel.appAnimation.observeInFragment(this, Observer {
            hepanRecordListAdapter.setAdapterAnimation(it)
        })

    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id){
                com.selrora.one_constellation.R.id.mRlRecordMe->{
                    nav().navigateAction(R.id.action_hepanFragment_to_finishMeRecordFragment)
                }
            }
        }
    }

    /**
     * Opens the same dialog layout as the item long press, but with horizontal padding on;
     * returning true stops onClick from also firing for this row.
     */
    override fun onLongClick(v: View?): Boolean {
        activity?.let {
           MaterialDialog(it).lifecycleOwner(this).show {
                customView(R.layout.record_et_del_dialog_view,scrollable = true,noVerticalPadding = true, horizontalPadding = true)
            }
        }

        return true
    }


    override fun onBackPressed(): Boolean {
        return false
    }


    /**
     * After the view is torn down, this sets the status bar to dark text and transparent and sets
     * the navigation bar colour, so the next screen starts from these bar settings.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.color_F6F7FB)
            .transparentStatusBar()
            .init()
    }

}
