/*
 * A reusable factory function: each invoke builds a new PayListAdapter over a fresh empty
 * ArrayList, so adapters from separate calls share no data list.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.PayListAdapter

object PayListAdapterProvider : () -> PayListAdapter
{
    override fun invoke(): PayListAdapter {
        return PayListAdapter(ArrayList())
    }
}
