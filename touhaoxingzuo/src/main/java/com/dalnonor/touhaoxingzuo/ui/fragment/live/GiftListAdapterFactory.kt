/*
 * Supplies a new GiftListAdapter backed by an empty ArrayList on each invocation, for lazy
 * creation.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.GiftListAdapter

// Lazy initializer for LiveDetailsFragment.giftListAdapter
object GiftListAdapterFactory : Function0<GiftListAdapter> {
    override fun invoke(): GiftListAdapter {
        return GiftListAdapter(ArrayList())
    }
}
