/*
 * Enriches each Sentry event with mail-specific data on top of what SentryCustomEventBuilderHelper
 * adds. Most tags and extras, including network type and account count, are computed once in the
 * constructor and replayed on every event, so they describe state at creation time. Only the
 * module tag is recomputed for each event, from the event builder. Network type comes from
 * connectivity checks narrowed to a mobile-generation label.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import android.telephony.TelephonyManager

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider

import io.sentry.event.EventBuilder

import timber.log.Timber

/**
 * Event builder helper that adds the mail app's tags and extras to Sentry events.
 */

internal class MailEventBuilderHelper(
    private val context: Context,
    storageInformationProvider: StorageInformationProvider,
    rootInformationProvider: RootInformationProvider,
    applicationInformationProvider: ApplicationInformationProvider,
    batteryInformationProvider: BatteryInformationProvider,
    deviceInformationProvider: DeviceInformationProvider,
    screenInformationProvider: ScreenInformationProvider,
    memoryInformationProvider: MemoryInformationProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    cocosBucketProvider: CocosBucketProvider
) : SentryCustomEventBuilderHelper(
        context,
        storageInformationProvider,
        rootInformationProvider,
        applicationInformationProvider,
        batteryInformationProvider,
        deviceInformationProvider,
        screenInformationProvider,
        memoryInformationProvider,
        connectivityManagerWrapper
) {
    /**
     * Written only during init and read in helpBuildingEvent; nothing changes them afterwards, so
     * every event gets identical entries.
     */
    private val tags: MutableMap<String, String> = HashMap()
    private val extras: MutableMap<String, String> = HashMap()

    /**
     * Constructor properties such as context and connectivityManagerWrapper are assigned before
     * this block runs, so the getters below can use them.
     */
    init {
        tags["app_brand"] = "mailbrand"
        tags["onlinestorage_version"] = "6.55.0"
        tags["apk_source"] = "store"
        tags["webview_version"] = getWebViewVersion()
        tags["network_type"] = getNetworkType()

        extras["build_type"] = "release"
        // ComponentProvider's application component must be ready when this helper is constructed,
        // because the account count is read here once.
        extras["number_of_accounts"] = getNumberOfAccounts()
        extras["version_history"] = getVersionHistory()
        extras["cocos_bucket"] = cocosBucketProvider.getBucket().toString()
    }

    override fun helpBuildingEvent(eventBuilder: EventBuilder) {
        // super runs first, so the release, environment and tags from this class are applied on
        // top of whatever the base helper set.
        super.helpBuildingEvent(eventBuilder)
        eventBuilder.withRelease("7.48.1")
        eventBuilder.withEnvironment("live")
        eventBuilder.withServerName("")

        tags.forEach { entry ->
            eventBuilder.withTag(entry.key, entry.value)
        }
        // Unlike the cached tags, the module tag is derived for each event from the builder's
        // current contents by ModuleCrashDetector.
        eventBuilder.withTag("module", ModuleCrashDetector.getModuleNameForCrash(eventBuilder))

        extras.forEach { entry ->
            eventBuilder.withExtra(entry.key, entry.value)
        }
    }

    private fun getNumberOfAccounts(): String {
        return ComponentProvider.getApplicationComponent().preferences.accounts.size.toString()
    }

    private fun getVersionHistory(): String {
        // Creates a fresh version-history factory and reads the stored history for this context;
        // it is called once from init.
        val versionHistoryFactory = PrefsAppVersionHistoryFactory()
        val appVersionHistory = versionHistoryFactory.appVersionHistoryInfo(context)
        return appVersionHistory.versionHistory()
    }

    private fun getWebViewVersion(): String {
        // If the WebView package is not installed, getPackageInfo throws, and the catch returns
        // the same fallback used for a null versionName.
        return try {
            val pInfo = context.packageManager.getPackageInfo("com.google.android.webview", 0)
            pInfo?.versionName ?: "not available"
        } catch (e: Exception) {
            Timber.e(e, "Cannot get version of Android System WebView")
            "not available"
        }
    }

    private fun getNetworkType(): String {
        // Checks run in order, so a device with both Wi-Fi and mobile connections reports WIFI. A
        // mobile connection with NETWORK_TYPE_LTE reports 4G, and a connection that is neither
        // Wi-Fi nor mobile reports unknown.
        return if (!connectivityManagerWrapper.isConnectedToInternet())
            "no_connection"
        else if (connectivityManagerWrapper.hasWifi())
            "WIFI"
        else if (connectivityManagerWrapper.hasMobileInternet())
            decodeMobileNetworkType(connectivityManagerWrapper.getActiveNetworkType())
        else
            "unknown"
    }

    /**
     * Decode the network type.
     * @param networkType The network type.
     * @return Either "2G", "3G", "4G" or "unknown".
     */
    private fun decodeMobileNetworkType(networkType: Int): String {
        // 2G is tested first, then 3G, then LTE; any other code, such as NETWORK_TYPE_EVDO_0 or
        // NETWORK_TYPE_NR, falls through to unknown.
        return if (is2gNetwork(networkType)) {
            "2G"
        } else if (is3gNetwork(networkType)) {
            "3G"
        } else if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            "4G"
        } else {
            "unknown"
        }
    }

    /**
     * Check if mobile network type is 3G.
     * @param networkType The network type.
     * @return True if is 3G else false.
     */
    private fun is3gNetwork(networkType: Int): Boolean {
        // 3G here means UMTS or any of the HSPA variants listed in isHsdpa.
        return networkType == TelephonyManager.NETWORK_TYPE_UMTS ||
                isHsdpa(networkType)
    }

    /**
     * Check if network type is HSDPA.
     * @param networkType The network type.
     * @return True if is HSDPA else false.
     */
    private fun isHsdpa(networkType: Int): Boolean {
        return networkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                networkType == TelephonyManager.NETWORK_TYPE_HSPAP
    }

    /**
     * Check if mobile network type is 2G.
     * @param networkType The network type.
     * @return True of is 2G else false.
     */
    private fun is2gNetwork(networkType: Int): Boolean {
        // CDMA is grouped with GPRS and EDGE as 2G.
        return networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
                networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
                networkType == TelephonyManager.NETWORK_TYPE_CDMA
    }
}
