/*
 * Serves as a Function0 factory; each invoke returns a new LiveNowMicListAdapter over an empty
 * ArrayList.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.LiveNowMicListAdapter

internal object LiveNowMicListAdapterFactory : Function0<LiveNowMicListAdapter> {
    override fun invoke(): LiveNowMicListAdapter {
        return LiveNowMicListAdapter(ArrayList())
    }

}
