/*
 * Handles a tap on a payment-method row. It marks row i as selected in the fragment's adapter,
 * redraws the list, and stores that entry's id as the fragment's payId.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import android.view.View
import com.dalnonor.touhaoxingzuo.ui.fragment.live.hxsdk.OnItemClickListener

internal class PayItemClickListener(val binder: PayOrderBinder) : OnItemClickListener {
    override fun onItemClick(view: View?, i: Int) {
        binder.runnable.callback.fragment.payListAdapter.setPosition(i)
        binder.runnable.callback.fragment.payListAdapter.notifyDataSetChanged()
        binder.runnable.callback.fragment.payId = binder.runnable.callback.fragment.payList!![i].id.toString()
    }
}
