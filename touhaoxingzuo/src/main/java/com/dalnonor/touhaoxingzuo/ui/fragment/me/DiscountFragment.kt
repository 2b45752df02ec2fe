/*
 * Shows a paged, pull-to-refresh list of coupons fetched through RequestDiscountViewModel. The
 * "isInvalid" navigation argument picks one of two modes: the normal list or the list of invalid
 * coupons. initView reads the argument and wires the load-state wrapper, the recycler, its footer
 * and the refresh layout, so every reload or next-page request goes to couponList or
 * invalidCouponList. createObserver then puts each result into the adapter or shows an empty
 * state. ProxyClick holds the handlers the layout's data binding calls, including a dialog that
 * submits an invitation code over HTTP.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.selrora.one_constellation.R
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.touhaoxingzuo.app.appViewModel
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.event.MessageEvent
import com.dalnonor.touhaoxingzuo.app.ext.hideSoftKeyboard
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.initFloatBtn
import com.dalnonor.touhaoxingzuo.app.ext.initFooter
import com.dalnonor.touhaoxingzuo.app.ext.jumpByLogin
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.setAdapterAnimation
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.util.DayModeUtil
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.DefineLoadMoreView
import com.dalnonor.touhaoxingzuo.app.weight.recycleview.SpaceItemDecoration
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.ui.adapter.DiscountAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestDiscountViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.FriendsViewModel
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

class DiscountFragment : BaseFragment<FriendsViewModel, com.dalnonor.touhaoxingzuo.databinding.FragmentMeDiscountBinding>() {

    /**
     * Created in initView; lazyLoadData and the retry callback use it, so it must not be touched
     * before initView has run.
     */
    private lateinit var loadsir: LoadService<Any>
    private lateinit var footView: DefineLoadMoreView

    /**
     * Set when the invitation dialog binds its views, so a successful invitationCode response can
     * dismiss the open dialog; null until the dialog is first shown.
     */
    var invitationDialog: Layer? = null

    /**
     * False selects the normal coupon requests and true the invalid-coupon requests; it is only
     * changed from the arguments in initView.
     */
    private var isInvalid = false

    private val requestTreeViewModel: RequestDiscountViewModel by viewModels()

    /**
     * The lazy block reads isInvalid at first access, which happens in initView after the argument
     * is read, so the adapter gets the right mode; touching the adapter earlier would fix it at
     * false.
     */
    private val discountAdapter: DiscountAdapter by lazy { DiscountAdapter(arrayListOf(),isInvalid) }

    override fun layoutId(): Int = com.dalnonor.touhaoxingzuo.R.layout.fragment_me_discount

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        ImmersionBar.with(this)
            .statusBarDarkFont(!DayModeUtil.isNightMode(appContext), 0.2f)
            .navigationBarColor(com.dalnonor.touhaoxingzuo.R.color.color_F5F6FA) //导航栏颜色，不写默认黑色
            .transparentStatusBar()
            .init()

        val toolbar = requireView().findViewById<androidx.appcompat.widget.Toolbar>(com.dalnonor.touhaoxingzuo.R.id.toolbar)

        toolbar.initClose(getString(com.dalnonor.touhaoxingzuo.R.string.me_discount)) {
            nav().navigateUp()
        }
        // Must run before discountAdapter is first used below, or the adapter is built with the
        // default false.
        arguments?.let {
            isInvalid = it.getBoolean("isInvalid")
        }
        //初始化 Recyclerview
        val listview = requireView().findViewById<SwipeRefreshLayout>(com.dalnonor.touhaoxingzuo.R.id.swipeRefresh)
        // Retry from the error or empty page shows loading again and asks for a fresh load (true)
        // of whichever list this mode uses.
        loadsir = loadServiceInit(listview) {
            loadsir.showLoading()
            (if (!isInvalid)
                requestTreeViewModel.couponList(true)
            else
                requestTreeViewModel.invalidCouponList(true))
        }
        requireView().findViewById<SwipeRecyclerView>(com.dalnonor.touhaoxingzuo.R.id.recyclerView)
            .init(LinearLayoutManager(context), discountAdapter).apply {
            this.addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(0f)))
            // Reaching the end of the list asks for more of the same list, passing false instead
            // of the true used for a fresh load.
            footView = initFooter(SwipeRecyclerView.LoadMoreListener {
                if (!isInvalid)
                    requestTreeViewModel.couponList(false)
                else requestTreeViewModel.invalidCouponList(false)
            })
            initFloatBtn(requireView().findViewById<FloatingActionButton>(com.dalnonor.touhaoxingzuo.R.id.floatbtn))
        }
        // Pull-to-refresh reloads with true; the spinner is turned off in the result observer, not
        // here.
        requireView().findViewById<SwipeRefreshLayout>(com.dalnonor.touhaoxingzuo.R.id.swipeRefresh).init {
            if (!isInvalid)
                requestTreeViewModel.couponList(true)
            else requestTreeViewModel.invalidCouponList(true)
        }
        // Tapping a whole row does nothing; only the registered mLlGoUse child view reacts.
        discountAdapter.setOnItemClickListener { _, _, _ ->
        }

        discountAdapter.addChildClickViewIds(com.dalnonor.touhaoxingzuo.R.id.mLlGoUse)
        // Every row's mLlGoUse view navigates the same way, with isLiveTab true in the bundle,
        // whichever coupon was tapped.
        discountAdapter.setOnItemChildClickListener { _, _, _ ->
            nav().navigateAction(com.dalnonor.touhaoxingzuo.R.id.action_mainfragment_to_mainfragment, Bundle().apply {
                putBoolean("isLiveTab", true)
            })
        }
        // In invalid mode the entry to invalid coupons is hidden and the right-hand toolbar action
        // gets empty text, since this list already is the invalid one.
        requireView().findViewById<TextView>(com.dalnonor.touhaoxingzuo.R.id.mTvInvalidDiscount).visibility=if (isInvalid) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(com.dalnonor.touhaoxingzuo.R.id.mTvRight).text=if (!isInvalid)  "领券" else ""

    }


    /**
     * 请用个邀请码
     */
    fun invitationCode(invitation: String) {
        // Sends the code with the fixed activity code "CI" and the cached access token as a
        // header; the outcome arrives on the callback below.
        OkHttpUtils.post()
            .url("https://app.example:6902/app/active/invite/type")
            .addParams("inviteCode", invitation)
            .addParams("activityCode", "CI")
            .addHeader("accessToken",com.dalnonor.touhaoxingzuo.app.util.CacheUtil.accessToken)
            .build().execute(object :
                GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {

                override fun onError(call: Call, e: Exception, id: Int) {
                    LogUtils.e(e.printStackTrace())
                    // Falls back to a generic network message when the exception carries none.
                    showNormalToast(e.message ?: "网络异常，请稍后重试")
                }

                override fun onResponse(response: OkBaseResponse, id: Int) {
                    LogUtils.e(response.toString())
                    // Posted before success is checked, so listeners are told to update the user's
                    // info even when the server rejects the code.
                    EventBus.getDefault().post(MessageEvent("update_me_info"))

                    // Only on success are the dialog closed and the keyboard hidden; on failure
                    // the dialog stays open and the server's errorMessage is shown.
                    if (response.success) {
                        showNormalToast("体验券已发放至“券包”")
                        invitationDialog?.dismiss()
                        activity.hideSoftKeyboard()
                    } else showNormalToast(response.errorMessage)
                }
            })
    }

    /**
     * First-load entry: shows the loading page, then requests a fresh load of this mode's list.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        if (!isInvalid)
            requestTreeViewModel.couponList(true)
        else
            requestTreeViewModel.invalidCouponList(true)
    }

    override fun createObserver() {
        // Each result stops the refresh spinner, then either replaces the adapter's whole list
        // with listData or, when listData has zero items, switches to the no-data page without
        // touching the rows.
        requestTreeViewModel.mLiveListResult.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(com.dalnonor.touhaoxingzuo.R.id.swipeRefresh).isRefreshing = false
            if (it.listData.size > 0) {
                loadsir.showSuccess()
                discountAdapter.setList(it.listData)
            } else {
                loadsir.showError(getString(com.dalnonor.touhaoxingzuo.R.string.comm_no_data_str), com.dalnonor.touhaoxingzuo.R.drawable.no_live_data)
            }
        })

        /**
         * 适配动画
         */
        appViewModel.appAnimation.observeInFragment(this, Observer {
            // Applies the app-wide list animation setting each time it changes.
            discountAdapter.setAdapterAnimation(it)
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view goes away, the navigation bar is set to white instead of the color_F5F6FA
        // set in initView; the status bar font again follows day/night mode.
        ImmersionBar.with(this)
            .statusBarDarkFont(!DayModeUtil.isNightMode(appContext), 0.2f)
            .navigationBarColor(com.dalnonor.touhaoxingzuo.R.color.white) //导航栏颜色，不写默认黑色
            .transparentStatusBar()
            .init()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    inner class ProxyClick {
        fun rightClick() {
            jumpByLogin(nav()){
                AnyLayer.dialog(requireContext())
                    .contentView(com.dalnonor.touhaoxingzuo.R.layout.invitation_dialog)
                    .gravity(Gravity.CENTER)
                    .backgroundDimAmount(0.5f)
                    .bindData { layer ->
                        invitationDialog = layer

                        val mEtInputLiveTitle = layer.getView<AppCompatEditText>(R.id.mEtInputLiveTitle)
                        val mTvUserOut = layer.getView<TextView>(R.id.mTvUserOut)
                        val mTvUserConnMic = layer.getView<TextView>(R.id.mTvUserConnMic)

                        // Cancel closes the dialog and hides the keyboard without sending
                        // anything.
                        mTvUserOut?.setOnClickListener {
                            layer.dismiss()
                            activity.hideSoftKeyboard()
                        }

                      mTvUserConnMic?.setOnClickListener {
                            // Input is trimmed first, so whitespace-only text counts as empty and
                            // is rejected with a prompt before any request.
                            if (mEtInputLiveTitle?.text?.trim().toString().isEmpty()) {
                                showNormalToast("请输入邀请码")
                                return@setOnClickListener
                            }
                           invitationCode(mEtInputLiveTitle?.text?.trim().toString())
                        }
                    }
                    .show()

            }

        }

        fun invalidDiscount() {
            // Navigates with isInvalid set to true, the argument initView reads to switch to the
            // invalid-coupon requests.
            nav().navigateAction(com.dalnonor.touhaoxingzuo.R.id.action_mefragment_to_discountFragment, Bundle().apply {
                putBoolean("isInvalid", true)
            })
        }
    }



}
