/*
 * Turns connectivity broadcasts into calls on a callback. On each received intent it asks
 * ConnectivityManager for the active network and reports "enabled" when a network exists and is
 * connected, "disabled" otherwise. The callback is fixed at construction and may be null, in which
 * case broadcasts are ignored.
 */
package com.meltarix.portal.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {
    private NetworkStateChangedCallback networkStateChangedCallback;

    public ConnectivityBroadcastReceiver(NetworkStateChangedCallback networkStateChangedCallback) {
        this.networkStateChangedCallback = networkStateChangedCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the system service no network state can be read, so the broadcast is dropped and
        // neither callback fires.
        if (cm == null) {
            return;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (networkStateChangedCallback != null) {
            if (activeNetwork != null && activeNetwork.isConnected()) {
                networkStateChangedCallback.onNetworkEnabled();
            } else {
                networkStateChangedCallback.onNetworkDisabled();
            }
        }
    }

    public interface NetworkStateChangedCallback {
        void onNetworkDisabled();

        void onNetworkEnabled();
    }
}
