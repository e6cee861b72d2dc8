package com.meltarix.portal.helper;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Tells one listener when the network comes and goes, until it unsubscribes. A new subscription
 * replaces the former one.
 */
public class NetworkWatcherWrapper {

    private final Context context;
    private ConnectivityBroadcastReceiver receiver;

    public NetworkWatcherWrapper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public void subscribeToNetworkChanges(ConnectivityBroadcastReceiver.NetworkStateChangedCallback callback) {
        unsubscribeToNetworkChanges();
        receiver = new ConnectivityBroadcastReceiver(callback);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unsubscribeToNetworkChanges() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
