/*
 * A Function0 factory whose every invoke builds a new LiveMsgAdapter over an empty ArrayList.
 */
package com.dalnonor.touhaoxingzuo.ui.fragment.live

import com.dalnonor.touhaoxingzuo.ui.adapter.LiveMsgAdapter

internal object LiveMsgAdapterFactory :Function0<LiveMsgAdapter> {
    override fun invoke(): LiveMsgAdapter {
        return LiveMsgAdapter(ArrayList())
    }
}
