/*
 * Process-wide connectivity watcher: register adds a broadcast receiver, and each connectivity
 * broadcast is reduced to a connected or not-connected NetState posted to mNetworkStateCallback.
 */
package com.dalnonor.library.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.dalnonor.library.callback.livedata.event.EventLiveData

/** Posts a [NetState] each time connectivity changes; activities observe [mNetworkStateCallback]. */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    @Suppress("DEPRECATION")
    fun register(context: Context) {
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                val state = NetState(info != null && info.isConnected)
                // Posts only when the connected flag differs from the last one; the first
                // broadcast always posts, because the value starts as null.
                if (mNetworkStateCallback.value?.isSuccess != state.isSuccess) mNetworkStateCallback.value = state
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    companion object {
        /**
         * Lazy singleton, built on first access.
         */
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}
