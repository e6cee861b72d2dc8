package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings

class NetworkUtils(
    private val context: Context
) {

    /**
     * @return returns true if a default active network connection exists or false otherwise.
     */
    fun hasActiveNetworkConnection(): Boolean {
        val networkInfo = networkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * @param type the type value to check (@ConnectivityManager#TYPE_BLUETOOTH,#TYPE_DUMMY,#TYPE_ETHERNET,#TYPE_MOBILE,#TYPE_MOBILE_DUN,#TYPE_MOBILE_HIPRI,#TYPE_MOBILE_MMS,#TYPE_MOBILE_SUPL,#TYPE_WIFI,#TYPE_WIMAX
     * @return returns true if the network info is of same type and a connection exists. False if its of another type or no connection exists.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun hasActiveConnectionOfType(type: Int): Boolean {
        val networkInfo = networkInfo
        // A type of -1 matches any network type; any other negative value never matches, so the
        // result is false.
        return networkInfo != null && ((type >= 0 && networkInfo.type == type) || type == -1) && networkInfo.isConnected
    }

    /**
     * @return returns true if an active connection over Wifi exists
     */
    fun hasActiveWifiConnection(): Boolean {
        return hasActiveConnectionOfType(ConnectivityManager.TYPE_WIFI)
    }

    /**
     * Read fresh from ConnectivityManager on every access, so every check reflects the current
     * default network; it is null when there is none.
     */
    private val networkInfo: NetworkInfo?
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    companion object {
        @Suppress("unused")
        @JvmStatic
        val wifiSettingsIntent: Intent
            get() {
                // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-Activity context
                // such as a service or the application.
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                return intent
            }
    }
}
