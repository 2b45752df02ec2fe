package com.dalnonor.touhaoxingzuo.app.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Whether a Bluetooth headset is connected, kept up to date while registered. */
class BluetoothUtil {
    /** Registers the receiver that follows headset connections. */
    fun registerBluetoothReceiver(context: Context) {
        try {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            connected = adapter != null &&
                (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED ||
                    adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED)
        } catch (e: SecurityException) {
            // state unknown until the next connection change
        }
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED))
    }

    fun unregisterBluetoothReceiver(context: Context) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }

    /** True when a Bluetooth headset is connected. */
    fun getBlueToothState(): Boolean = connected

    companion object {
        @Volatile
        private var connected = false

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothProfile.STATE_DISCONNECTED)
                connected = state == BluetoothProfile.STATE_CONNECTED
            }
        }
    }
}
