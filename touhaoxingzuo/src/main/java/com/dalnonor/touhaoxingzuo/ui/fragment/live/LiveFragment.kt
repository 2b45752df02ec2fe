/*
 * Hosts a three-page ViewPager2 with a MagicIndicator tab strip titled by titleData and opens on
 * the middle page; EventBus messages can switch pages later. initView looks up the pager and
 * indicator through requireView, so it must run after the view exists. It also registers for
 * EventBus, and onDestroy unregisters. ProxyClick, bound to the layout, lets only users with the
 * right cached type start going live. getTagList posts an authenticated request and, on success,
 * shows a bottom sheet with a four-column tag grid plus a nested dialog for typing a new tag.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.textfield.TextInputEditText
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.bindViewPager2
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkTagResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentLiveBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.ConsultTagAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.state.LiveViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import androidx.recyclerview.widget.GridLayoutManager
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import android.widget.Toast

class LiveFragment : BaseFragment<LiveViewModel, FragmentLiveBinding>() {

    /**
     * Set from the "index" argument in initView; stays 0 when there are no arguments, and getInt
     * also returns 0 for a missing key.
     */
    private var index = 0

    /**
     * Created on first use and shared by every tag sheet getTagList shows; it starts with an empty
     * list.
     */
    private val consultTagAdapter: ConsultTagAdapter by lazy { ConsultTagAdapter(arrayListOf()) }

    /**
     * Tab titles in page order; each one must line up with the fragment at the same position in
     * fragments.
     */
    var titleData = arrayListOf("关注","推荐","咨询师")

    // 声明一个集合
    private val fragments = ArrayList<Fragment>().apply {
        // Pages 0 and 1 are the same fragment type, told apart by the first argument; positions 1
        // and 2 are the pages the go_live and go_consult events select.
        add(AttentionFragment.newInstance(0, false))
        add(AttentionFragment.newInstance(1, false))
        add(DiscoverConsulFragment())
    }

    override fun layoutId(): Int = R.layout.fragment_live

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy, so Event receives messages from view setup
        // until the fragment is destroyed.
        EventBus.getDefault().register(this) // 加入到订阅者中
        arguments?.let {
            index = it.getInt("index")
        }
        mDatabind.viewmodel = mViewModel

        mDatabind.click = ProxyClick()

        //初始化viewpager2
        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).init(this, fragments)
        //需要tab和vp2 绑定的, 添加以下代码
        requireView().findViewById<MagicIndicator>(R.id.collect_magic_indicator).bindViewPager2(
            requireView().findViewById<ViewPager2>(R.id.collect_view_pager),
            titleData,
            "0"
        )

        // Opens on the second tab instead of the first, without scroll animation.
        requireView().findViewById<ViewPager2>(R.id.collect_view_pager).setCurrentItem(1, false)

        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }

    /**
     * 标签列表
     */
    fun getTagList() {
        // The cached access token goes in a header, and Gson parses the reply into OkTagResponse
        // before onResponse runs.
        OkHttpUtils.post()
            .url("https://api.example:6902/user/consultant/consultant/tag/list")
            .addHeader("accessToken", CacheUtil.accessToken)
            .build()
            .execute(object : GenericsCallback<OkTagResponse>(GsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(appContext, "请求失败,请稍后重试!", Toast.LENGTH_SHORT).show()
                }

                // The parsed response is not read; success only opens the sheet. The context check
                // skips the sheet if the fragment is no longer attached when the reply arrives.
                override fun onResponse(response: OkTagResponse?, id: Int) {
                    context?.let {
                        AnyLayer.dialog(it).apply {
                            contentView(R.layout.live_dialog_view)
                            gravity(Gravity.BOTTOM)
                            backgroundDimDefault()
                            // 下滑关闭
                            swipeDismiss(8)
                            bindData { layer: Layer ->
                                val mRvTagList1 =
                                    layer.getView<SwipeRecyclerView>(com.selrora.one_constellation.R.id.mRvTagList1)
                                val mTvAddTag = layer.getView<TextView>(R.id.mTvAddTag)
                                // Four columns with vertical scrolling; for example, nine tags
                                // fill two full rows and put one tag in a third.
                                val layoutManager1 =
                                    GridLayoutManager(appContext, 4, GridLayoutManager.VERTICAL, false)

                                mRvTagList1?.init(layoutManager1, consultTagAdapter, false)
                                // Tapping add tag stacks a second, centered dialog over the sheet;
                                // its text field gets the soft keyboard as soon as that layer
                                // binds.
                                mTvAddTag?.setOnClickListener {
                                    context?.let { it ->
                                        AnyLayer.dialog(it).apply {
                                            contentView(R.layout.dialog_add_tag)
                                            gravity(Gravity.CENTER)
                                            backgroundDimDefault()
                                            // 下滑关闭
                                            swipeDismiss(8)
                                            bindData { layer: Layer ->
                                                val contentEdit =
                                                    layer.getView<TextInputEditText>(R.id.et_content)
                                                KeyboardUtils.showSoftInput(contentEdit!!)

                                            }
                                            onClickToDismiss()
                                            show()
                                        }
                                    }
                                }
                            }
                            // Only the confirm button dismisses the sheet on click; it then
                            // navigates to the same start-live destination that goLive reaches.
                            onClickToDismiss(Layer.OnClickListener { layer: Layer, view: View ->
                                when (view.id) {
                                    R.id.mBtnConfirmClick -> {
                                        nav().navigateAction(R.id.action_liveFragment_to_startLiveFragment)
                                    }
                                }
                            }, R.id.mBtnConfirmClick)
                            show()
                        }
                    }
                }


            })
    }

    override fun createObserver() {

    }

    inner class ProxyClick {

        fun goLive() {
            hideSoftKeyboard(activity)
            // Only a cached user type of "1" may go live; any other value gets a toast and stops
            // here.
            if (CacheUtil.userType != "1") {
                showNormalToast("您还不是咨询师~")
                return
            }
            // The navigation runs inside the lambda given to jumpByLogin, which passes the
            // navigation controller in as it.
            nav().jumpByLogin {
                it.navigateAction(R.id.action_liveFragment_to_startLiveFragment)
            }
        }

    }

    override fun onBackPressed() = false

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this) //反注册EventBus
    }

    override fun lazyLoadData() {

    }

    /**
     * Delivered on the main thread, so the pager can be changed directly; if no view exists, the
     * message is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(messageEvent: MessageEvent) { //注意：方法名自定义
        // Any other message is ignored; go_live selects page 1 and go_consult selects page 2, both
        // without animation.
        when (messageEvent.message) {
            "go_live" -> {
                view?.findViewById<ViewPager2>(R.id.collect_view_pager)?.setCurrentItem(1, false)
            }
            "go_consult" -> {
                view?.findViewById<ViewPager2>(R.id.collect_view_pager)?.setCurrentItem(2, false)

            }
        }
    }
}
