/*
 * Keeps one connectivity receiver registered only while at least one owner is in the set. A
 * received change posts a sticky CheckEvent only when MyApp reports a connection, so a subscriber
 * that registers later still gets the latest event.
 */
package com.selrora.one_constellation.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.selrora.one_constellation.app.MyApp;
import com.selrora.one_constellation.event.CheckEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

/** While a screen is registered, every connectivity change with the network up posts a sticky CheckEvent. */
public class NetWorkMonitorManager {
    private static final NetWorkMonitorManager INSTANCE = new NetWorkMonitorManager();
    private final Set<Object> registered = new HashSet<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MyApp.isNetworkConnected()) {
                EventBus.getDefault().postSticky(new CheckEvent());
            }
        }
    };

    public static NetWorkMonitorManager getInstance() {
        return INSTANCE;
    }

    public void register(Object owner) {
        // add returns false for an owner already present, so registering twice does not register
        // the receiver again. For example, with A then B, the receiver is registered at A only.
        if (registered.add(owner) && registered.size() == 1) {
            MyApp.getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(Object owner) {
        // Owners are held until they are removed. With A and B registered, removing A keeps the
        // receiver and removing B then drops it; removing an unknown owner does nothing.
        if (registered.remove(owner) && registered.isEmpty()) {
            MyApp.getContext().unregisterReceiver(receiver);
        }
    }
}
