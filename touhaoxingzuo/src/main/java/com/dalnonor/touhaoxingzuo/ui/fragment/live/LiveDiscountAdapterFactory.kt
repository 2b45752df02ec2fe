/*
 * Serves as a Function0 factory; each invoke returns a new LiveDiscountAdapter over an empty
 * ArrayList.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.LiveDiscountAdapter

internal object LiveDiscountAdapterFactory : Function0<LiveDiscountAdapter> {
    override fun invoke(): LiveDiscountAdapter {
        return LiveDiscountAdapter(ArrayList())
    }

}
