/*
 * Shows a dream-lookup screen: a four-column grid of popular dream keywords loaded over HTTP, a
 * search box, and a list of search results. The keyword grid is filled straight from an
 * OkHttpUtils callback, while search results come from the fragment-scoped view model and are
 * pushed into the result list by the observer set up in createObserver. Both a keyword tap and a
 * focus change on the search box shrink the header to 120dp, fade out its flag image and
 * search-all row, and hide the keyword grid. A keyword tap also runs the search for that keyword.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.discover

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.goneAlphaAnimation
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initWhiteClose
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.bindadapter.CustomBindAdapter
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.bean.DreamHotResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentOpenDreamBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.DreamSearchAdapter
import com.dalnonor.touhaoxingzuo.ui.adapter.OpenDreamHotAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.DeramViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.OpenDreamViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call

class OpenDreamFragment :
    BaseFragment<OpenDreamViewModel, FragmentOpenDreamBinding>() {

    /**
     * Starts empty and is replaced wholesale by each successful search result in createObserver.
     */
    private val dreamSearchAdapter: DreamSearchAdapter by lazy {
        DreamSearchAdapter(arrayListOf())
    }

    /**
     * Scoped to this fragment, so search state is dropped when the fragment is destroyed.
     */
    private val dreamViewModel: DeramViewModel by viewModels()

    private val openDreamHotAdapter: OpenDreamHotAdapter by lazy {
        OpenDreamHotAdapter(arrayListOf())
    }

    /**
     * Assigned only together with openDreamHotAdapter.setList, so an item position in the grid
     * always indexes the same keyword here. It stays null until a non-empty response arrives.
     */
    private var hotList: List<String>?=null

    override fun layoutId(): Int = R.layout.fragment_open_dream

    //懒加载
    override fun lazyLoadData() {
        // The keyword request is made here rather than in initView, so it is deferred to the base
        // class's lazy-load point.
        getDreamHot()
    }

    /**
     * Posts with the cached access token and parses the body into DreamHotResponse through the
     * Gson serializer.
     */
    fun getDreamHot() {
        OkHttpUtils.post().url("https://app.example:6902/game/sign/dream/hot")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build().execute(object : GenericsCallback<DreamHotResponse>(GsonGenericsSerializator()) {

                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(appContext, "请求失败,请稍后重试!", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(response: DreamHotResponse?, id: Int) {
                    // A null body, a null list or an empty list all show the same failure toast as
                    // a network error, leaving the grid and hotList unchanged.
                    if (response?.data!=null && response.data!!.size>0){
                        hotList=response.data
                        openDreamHotAdapter.setList(response.data)
                    }else{
                        Toast.makeText(appContext, "请求失败,请稍后重试!", Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }

    inner class ProxyClick() {
        fun searchEt() {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // The toolbar's close action pops this fragment off the navigation stack.
        requireView().findViewById<Toolbar>(R.id.toolbar).initWhiteClose(
            "梦语"
        ) {
            nav().navigateUp()
        }

        // Four keyword tags per row. Each is spaced by 5dp on both axes, which ConvertUtils
        // converts to pixels for the current density.
        val gridLayoutManager = GridLayoutManager(appContext, 4, RecyclerView.VERTICAL, false)
        val itemDecoration1 =
            SpaceItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))
        requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList1)?.addItemDecoration(itemDecoration1)
        requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList1)
            .init(
                gridLayoutManager,
                openDreamHotAdapter,
                false
            )

        requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList2)
            .init(
                LinearLayoutManager(appContext),
                dreamSearchAdapter,
                false
            )

        // Every text change in the search box starts a new search with the current text.
        CustomBindAdapter.afterTextChanged(requireView().findViewById<AppCompatEditText>(R.id.mEtSearch)) {
            //查询梦语
            dreamViewModel.getDreamSearch(it)
        }
        openDreamHotAdapter.setOnItemClickListener { adapter, view, position ->
            requireView().findViewById<RelativeLayout>(R.id.mRlDefaultView)
                .setBackgroundColor(Color.parseColor(getString(R.string.color_03182C)))
            val params: ViewGroup.LayoutParams = requireView().findViewById<RelativeLayout>(R.id.mRlDefaultView).layoutParams
            // applyDimension multiplies by screen density, so 120dp becomes 360px at density 3.0.
            // toInt then drops any fraction.
            params.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics).toInt()
            requireView().findViewById<RelativeLayout>(R.id.mRlDefaultView).layoutParams = params
            requireView().findViewById<ImageView>(R.id.mIvOpenDreamFlag).goneAlphaAnimation(500L)
            requireView().findViewById<LinearLayout>(R.id.mLlAllSearch).goneAlphaAnimation(500L)
            requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList1).gone()
            // Searches the tapped keyword. Taps can only land on items that were set alongside
            // hotList, so the non-null assertion holds.
            dreamViewModel.getDreamSearch(hotList!!.get(position).toString())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Leaving this screen switches the status bar back to dark icons with 0.2 alpha, a white
        // navigation bar and a transparent status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white).transparentStatusBar().init()
    }

    override fun initData() {
        requireView().findViewById<AppCompatEditText>(R.id.mEtSearch)
            .setOnFocusChangeListener { v, hasFocus ->
                requireView().findViewById<SwipeRecyclerView>(R.id.mRvTagList1).gone()
                requireView().findViewById<RelativeLayout>(R.id.mRlDefaultView)
                    .setBackgroundColor(Color.parseColor(getString(R.string.color_03182C)))
                val params: ViewGroup.LayoutParams = requireView().findViewById<RelativeLayout>(R.id.mRlDefaultView).layoutParams
                params.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics).toInt()
                requireView().findViewById<RelativeLayout>(R.id.mRlDefaultView).layoutParams = params
                requireView().findViewById<ImageView>(R.id.mIvOpenDreamFlag).goneAlphaAnimation(500L)
                requireView().findViewById<LinearLayout>(R.id.mLlAllSearch).goneAlphaAnimation(500L)
            }
    }

    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop after onDestroyView. Only the success branch
        // of parseState is handled here, and it replaces the result list.
        dreamViewModel.dreamSearchResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, { data ->
                dreamSearchAdapter.setList(data)

            })
        })
    }

    override fun onBackPressed(): Boolean {
        return false
    }


}
