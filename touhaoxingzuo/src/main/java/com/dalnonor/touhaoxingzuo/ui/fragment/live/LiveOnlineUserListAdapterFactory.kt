/*
 * Each invoke creates a new LiveOnlineUserListAdapter backed by a fresh, empty ArrayList, serving
 * as a Function0 factory.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.LiveOnlineUserListAdapter

internal object LiveOnlineUserListAdapterFactory : Function0<LiveOnlineUserListAdapter> {
    override fun invoke(): LiveOnlineUserListAdapter {
        return LiveOnlineUserListAdapter(ArrayList())
    }

}
