/*
 * Builds the extra HTTP headers sent with news web requests. Every map starts with a fixed client
 * version, the device info from the given DeviceInfoCreator and the stored app install id. A push
 * URN header is added only when the stored Firebase token is non-empty, and a client id header is
 * added only when the account filter returns an account.
 */
package com.meltarix.portal.news.webview

import com.meltarix.portal.news.DeviceInfoCreator
import com.meltarix.portal.news.preferences.NewsAccountFilter
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.push.FirebasePushPreferences

class NewsHeaderProvider(
    private val preferenceManager: NewsPreferenceManager,
    private val firebasePushPreferences: FirebasePushPreferences,
    private val newsAccountFilter: NewsAccountFilter,
) {
    /**
     * Builds the default preference objects, so callers only have to supply the account filter.
     */
    constructor(
        newsAccountFilter: NewsAccountFilter,
    ) : this(
        NewsPreferenceManager(),
        FirebasePushPreferences(),
        newsAccountFilter
    )

    fun provideAdditionHeaders(deviceInfoCreator: DeviceInfoCreator): Map<String, String> {
        val map = mutableMapOf(
            HEADER_X_UI_NEWSCLIENT to "AndroidMailer/7.48.1",
            HEADER_X_UI_DEVICE_INFO to deviceInfoCreator.deviceInfosForNewsTab,
            HEADER_X_UI_APPINSTALLID to preferenceManager.applicationId,
        )

        // An empty token becomes null and is skipped, so no header is sent with a bare prefix;
        // token abc gives urn:fcm:abc.
        val firebasePushToken = firebasePushPreferences.pushToken.ifEmpty { null }
        if (firebasePushToken != null) {
            map[HEADER_X_UI_PUSH_URN] = "urn:fcm:$firebasePushToken"
        }

        // With no matching account the client id header is simply absent.
        newsAccountFilter.getBestMatchingAccount()?.let {
            map[HEADER_X_UI_CLIENTID] = it.uuid
        }

        return map
    }

    companion object {
        private const val HEADER_X_UI_NEWSCLIENT = "X-UI-NEWSCLIENT"
        private const val HEADER_X_UI_PUSH_URN = "X-UI-PUSH-URN"
        private const val HEADER_X_UI_DEVICE_INFO = "X-UI-DEV"
        private const val HEADER_X_UI_CLIENTID = "X-UI-CLIENTID"
        private const val HEADER_X_UI_APPINSTALLID = "X-UI-APPINSTALLID"
    }
}
