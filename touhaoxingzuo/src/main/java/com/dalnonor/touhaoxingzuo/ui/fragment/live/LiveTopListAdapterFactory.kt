/*
 * A Function0 factory; each call creates a new LiveTopListAdapter backed by an empty ArrayList.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.LiveTopListAdapter

internal object LiveTopListAdapterFactory : Function0<LiveTopListAdapter> {
    override fun invoke(): LiveTopListAdapter {
        return LiveTopListAdapter(ArrayList())
    }
}
