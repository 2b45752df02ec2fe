/*
 * Shows one wallet recharge order. The order id arrives in the arguments under "ORDER_ID", the
 * lazy load asks RequestRecordsViewModel for its details, and the observer writes the returned
 * fields into the layout's text views or shows the error as a toast. initView must run before
 * lazyLoadData so that mOrderId is set when the request goes out. The ProxyClick bound to the
 * layout copies the shown order number to the clipboard.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.me

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalnonor.library.ext.nav
import com.dalnonor.library.ext.parseState
import com.dalnonor.touhaoxingzuo.app.base.BaseFragment
import com.dalnonor.touhaoxingzuo.app.ext.initClose
import com.dalnonor.touhaoxingzuo.databinding.FragmentRechargeDetailsBinding
import com.dalnonor.touhaoxingzuo.R
import com.dalnonor.touhaoxingzuo.viewmodel.request.RequestRecordsViewModel
import com.dalnonor.touhaoxingzuo.viewmodel.state.OrderDetailsViewModel

class RechargeDetailsFragment : BaseFragment<OrderDetailsViewModel, FragmentRechargeDetailsBinding>()  {

    /**
     * Assigned in initView from the arguments and read in lazyLoadData; it stays null when no
     * argument was passed.
     */
    private var mOrderId: String? = null
    private val requestTreeViewModel by viewModels<RequestRecordsViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.initClose(getString(R.string.wallet_recharge_details)) {
            nav().navigateUp()
        }
        mOrderId = arguments?.getString("ORDER_ID")
    }

    /**
     * 响应requestTreeViewModel.mRechargeDetailsResult
     */
    override fun createObserver() {
        requestTreeViewModel.mRechargeDetailsResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState,
               {
                   // The success branch receives the details object and writes each field as
                   // given; the coin value appears twice, once on its own and once after the
                   // wallet-recharge label.
                   requireView().findViewById<TextView>(R.id.mTvendTime).text=it.coin
                   requireView().findViewById<TextView>(R.id.me_info).text=
                       "钱包充值   "+it.coin
                   requireView().findViewById<TextView>(R.id.mTvamount).text=it.paid
                   requireView().findViewById<TextView>(R.id.mTvprice).text=it.payWay
                   requireView().findViewById<TextView>(R.id.mTvpayTime).text=it.finishTime
                   requireView().findViewById<TextView>(R.id.mTvorderNo).text=it.orderNo

               },
                {
                    // On failure only a toast appears, and the text views are left untouched.
                    showNormalToast(it.errorMsg)
                })
        })
    }

    private fun copy(data: String) {
        // With no attached activity cmb is null, so setPrimaryClip is skipped.
        val cmb = activity?.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(null, data)
        cmb?.setPrimaryClip(clip)
        showNormalToast("复制成功")
    }

    inner class ProxyClick() {


        /**
         * 复制
         */
        fun copy() {
            // Reads the order number back from the view rather than from the loaded data, so it
            // copies whatever the observer last wrote there, with the surrounding spaces trimmed.
            val text = requireView().findViewById<TextView>(R.id.mTvorderNo)
            copy(text.text.toString().trim())
        }

    }

    override fun layoutId(): Int = R.layout.fragment_recharge_details
    override fun onBackPressed(): Boolean = false
    override fun lazyLoadData() {
        requestTreeViewModel.getRechargeDetails(mOrderId.toString())
    }

}
