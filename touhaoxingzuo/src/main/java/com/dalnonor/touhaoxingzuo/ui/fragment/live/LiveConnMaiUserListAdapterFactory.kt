/*
 * Each invoke creates a new LiveConnMaiUserListAdapter backed by a fresh, empty ArrayList, serving
 * as a Function0 factory.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.LiveConnMaiUserListAdapter

internal object LiveConnMaiUserListAdapterFactory : Function0<LiveConnMaiUserListAdapter> {
    override fun invoke(): LiveConnMaiUserListAdapter {
        return LiveConnMaiUserListAdapter(ArrayList())
    }

}
