/*
 * Shows a consultant earnings screen with a toolbar, several earnings and time figures, a
 * withdrawable balance, and a four-column grid of honor entries. initView binds the layout, styles
 * the system bars, sets up the grid with a load-state wrapper, and sends a direct HTTP GET whose
 * result goes into the balance text. lazyLoadData then asks the request view model for profit,
 * live time, balance and honor data. createObserver writes each result into its view as the
 * LiveData emits it. The honor result also decides whether the grid or the empty-state text is
 * shown.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.mhy.http.okhttp.OkHttpUtils
import com.mhy.http.okhttp.callback.GenericsCallback
import com.dalnonor.library.base.appContext
import com.dalnonor.library.ext.navigateAction
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.gone
import com.dalnonor.touhaoxingzuo.app.ext.init
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.app.ext.loadServiceInit
import com.dalnonor.touhaoxingzuo.app.ext.showError
import com.dalnonor.touhaoxingzuo.app.ext.showLoading
import com.dalnonor.touhaoxingzuo.app.ext.visible
import com.dalnonor.touhaoxingzuo.app.util.CacheUtil
import com.dalnonor.touhaoxingzuo.data.callback.GsonGenericsSerializator
import com.dalnonor.touhaoxingzuo.data.model.okhttp.OkBaseResponse
import com.dalnonor.touhaoxingzuo.databinding.FragmentConsultBinding
import com.dalnonor.touhaoxingzuo.ui.adapter.HonorAdapter
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestConsultViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.ConsultViewModel
import okhttp3.Call

class ConsultFragment : BaseFragment<ConsultViewModel, FragmentConsultBinding>() {

    /**
     * Assigned in initView, and read by lazyLoadData and the honor observer. It must be set before
     * either runs, because reading an unassigned lateinit property throws.
     */
    private lateinit var loadsir: LoadService<Any>
    /**
     * Starts empty; the honor observer fills it through setList when a non-empty list arrives.
     */
    val honorAdapter: HonorAdapter by lazy { HonorAdapter(arrayListOf()) }

    //创建一个请求对象
    private val requestConsult: RequestConsultViewModel by viewModels()
    override fun layoutId() = R.layout.fragment_consult
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        val mToolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val mTvCommTitle = requireView().findViewById<TextView>(R.id.mTvCommTitle)
        // The close action goes back to the previous destination through the navigation
        // controller.
        mToolbar.initClose("") {
            nav().navigateUp()
        }
        mTvCommTitle.text = "咨询师收益"
        // Dark status-bar icons with a transparent status bar and an F5F6FA navigation bar.
        // onDestroyView applies the same settings with a white navigation bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.color_F5F6FA)
            .transparentStatusBar()
            .init()
        //设置网格布局显示
        val gridLayoutManager = GridLayoutManager(appContext, 4, GridLayoutManager.VERTICAL, false)
        val mRvHonorList = requireView().findViewById<RecyclerView>(R.id.mRvHonorList)
        mRvHonorList.init(gridLayoutManager, honorAdapter, false)


        val mRvHonorListRif = requireView().findViewById<RecyclerView>(R.id.mRvHonorList)
        // The retry lambda reads loadsir when it runs, not when it is created, so it sees the
        // wrapper assigned by this statement.
        loadsir = mRvHonorListRif.loadServiceInit {
            loadsir.showLoading()
            requestConsult.getHonor()
        }

        // 获取可提现积分
        OkHttpUtils
            .get()
            .url("https://app.consult.example:6902/app/app/all/balance")
            .addHeader("accessToken", CacheUtil.getAccessToken())
            .build()
            .execute(object : GenericsCallback<OkBaseResponse>(GsonGenericsSerializator()) {
                override fun onResponse(response: OkBaseResponse?, id: Int) {
                    if (null != response) {
                        response.data?.let {
                            val mTvWithdrawNum =
                                view?.findViewById<TextView>(R.id.mTvWithdrawNum)
                            mTvWithdrawNum?.text = it
                        }
                    }
                }

                // A failure leaves the balance text as it was.
                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })
    }

    /**
     * Shows the loading page over the grid first, then issues four requests. Each result is
     * handled by its own observer in createObserver.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        requestConsult.getProfitInfo()
        requestConsult.getlivetimeorweek(CacheUtil.getUserID())
        requestConsult.balance()
        requestConsult.getHonor()
    }


    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
     * registers fresh with the next view.
     */
    override fun createObserver() {
        //收益返回
        requestConsult.mProfitInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // Each field is written only when its value is non-null; a null keeps the previous
                // text. The inner it shadows the outer result.
                it.orderNum?.let {
                    val mTvWeetOrder =
                        requireView().findViewById<TextView>(R.id.mTvWeetOrder)
                    mTvWeetOrder.text = it
                }

                it.giftProfit?.let {
                    val mTvMonthGift =
                        requireView().findViewById<TextView>(R.id.mTvMonthGift)
                    mTvMonthGift.text = it
                }
                //本月佣金
                it.consultProfit?.let {
                    val mTvMonthSY =
                        requireView().findViewById<TextView>(R.id.mTvMonthSY)
                    mTvMonthSY.text = it
                }
                //本月总收益
                it.totalProfit?.let {
                    val mTvMonthAllMoney =
                        requireView().findViewById<TextView>(R.id.mTvMonthAllMoney)
                    mTvMonthAllMoney.text = it
                }
            })
        })
        //直播时长返回
        requestConsult.mWeekTimeResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                it?.let {
                    val mTvLiveTime = requireView().findViewById<TextView>(R.id.mTvLiveTime)
                    // Any non-null value is shown through toString(), so its format follows that
                    // type's toString.
                    mTvLiveTime.text = it.toString()
                }
            })
        })
        //可提现积分返回
        requestConsult.mBalanceResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
            })
        })
        //荣耀值返回
        requestConsult.mHonorResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                it.honorValue?.let {
                    val mTvHonorValue = requireView().findViewById<TextView>(R.id.mTvHonorValue)
                    // Prefixes the label, so a value of 12 shows as "荣誉值 12".
                    mTvHonorValue.text = "荣誉值 $it"
                }
                // Both branches end the loading page with showSuccess. A list of 5 entries shows
                // the grid as one full row of four plus one item. An empty list hides the grid and
                // shows the no-data text, and the adapter keeps whatever items it had before.
                if (it.honorDtoInfoList.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.mTvNoDataShowView).gone()
                    requireView().findViewById<RecyclerView>(R.id.mRvHonorList).visible()
                    loadsir.showSuccess()
                    honorAdapter.setList(it.honorDtoInfoList)
                } else {
                    loadsir.showSuccess()
                    requireView().findViewById<TextView>(R.id.mTvNoDataShowView).visible()
                    requireView().findViewById<RecyclerView>(R.id.mRvHonorList).gone()
                }
            }, {
                // A failure swaps the loading page for the error page, whose tap retries.
                loadsir.showError(it.errorMsg)
            })
        })

    }

    /**
     * Bound to the layout as click in initView; goOrderInfo follows the navigation action to the
     * account details screen.
     */
    inner class ProxyClick {
        fun goOrderInfo() {
            nav().navigateAction(R.id.action_consultfragment_to_accountDetailsFragment)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Switches the navigation bar back to white while keeping the status-bar settings, so the
        // next screen does not keep F5F6FA.
        super.onDestroyView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .transparentStatusBar()
            .init()
    }
}
