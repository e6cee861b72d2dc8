/*
 * Answers questions about the device's active network through the system connectivity service,
 * fetched once at construction: whether a known transport carries it, whether it is metered, and
 * its older type and subtype names and codes.
 */
package com.meltarix.portal.android.mail.operationqueue.helper

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import dagger.Reusable

@Reusable
class ConnectivityManagerWrapper(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @SuppressLint("InlinedApi")
    fun isConnectedToInternet(): Boolean {
        // Returns false when there is no active network or it has no capabilities; otherwise true
        // if it uses any one of the listed transports.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) or hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) or
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) or hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) or
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) or hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) or
                    hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
            } ?: false
    }

    fun hasMobileInternet() = connectivityManager.isActiveNetworkMetered

    /**
     * This is just the negation of the metered flag, so any unmetered network counts here.
     */
    fun hasWifi() = !connectivityManager.isActiveNetworkMetered

    fun getActiveNetworkSubtypeName(): String? {
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.subtypeName
    }

    fun getActiveNetworkTypeName(): String {
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.typeName ?: "unknown"
    }

    /**
     * Returns the subtype code, not the type, with the telephony unknown constant when no network
     * info exists.
     */
    fun getActiveNetworkType(): Int {
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.subtype ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
    }
}
