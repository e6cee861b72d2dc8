/*
 * Maps PCL action key strings to the handler object that carries out each action. The map is
 * filled once in the constructor, so every lookup for a key returns the same handler instance for
 * the life of this object. Handlers that need a Context all receive the one passed in here. A key
 * absent from the map yields null from the HashMap lookup.
 */
package com.meltarix.portal.pcl.actions

import android.content.Context

class PCLActions(val context: Context) {

    /**
     * The map is public and mutable, so callers can add or replace entries after construction.
     */
    val actionsMap: HashMap<String, OnPclAction> = HashMap<String, OnPclAction>()

    init {
        createWhiteListMap()
    }

    private fun createWhiteListMap() {
        actionsMap[OPEN_GENERAL_SETTINGS_KEY] = GeneralSettingsPclAction(context)
        actionsMap[OPEN_SETTINGS_KEY] = SettingsPclAction(context)
        actionsMap[OPEN_ACCOUNT_SETTINGS_KEY] = AccountSettingsPclAction(context)
        actionsMap[OPEN_SMART_INBOX_SETTINGS_KEY] = SmartInboxSettingsPclAction(context)
        actionsMap[OPEN_SMART_INBOX_ON_BOARDING_KEY] = SmartInboxOnBoardingPclAction(context)
        actionsMap[OPEN_NEWS_PREFERENCE_KEY] = NewsPreferencePclAction(context)
        actionsMap[OPEN_LOGIN_PREFERENCE_KEY] = LoginPclAction(context)
        actionsMap[AUTO_UPLOAD_PREFERENCE_KEY] = AutoUploadPclAction(context)
        actionsMap[LOCAL_PCL_OPEN_NOTIFICATION_KEY] = NotificationSettingsLocalPclAction(context)
        actionsMap[IAP_LANDING_PAGE] = IapLandingPagePclAction()
        actionsMap[POST_AVISE_SETTINGS_PAGE] = PostAviseActivityAction()
    }

    companion object {
        const val OPEN_GENERAL_SETTINGS_KEY: String = "OPEN_GENERAL_SETTINGS"
        const val OPEN_SETTINGS_KEY: String = "OPEN_SETTINGS"
        const val OPEN_ACCOUNT_SETTINGS_KEY: String = "OPEN_ACCOUNT_SETTINGS"
        const val OPEN_SMART_INBOX_SETTINGS_KEY: String = "OPEN_SMART_INBOX_SETTINGS_OVERVIEW"
        const val OPEN_SMART_INBOX_ON_BOARDING_KEY: String = "OPEN_SMART_INBOX_ON_BOARDING"
        /**
         * Links must carry the string value OPEN_MAGAZINE_PREFERENCE, which the map ties to
         * NewsPreferencePclAction.
         */
        const val OPEN_NEWS_PREFERENCE_KEY: String = "OPEN_MAGAZINE_PREFERENCE"
        const val OPEN_LOGIN_PREFERENCE_KEY: String = "OPEN_LOGIN_PREFERENCE"
        const val AUTO_UPLOAD_PREFERENCE_KEY: String = "AUTO_UPLOAD_PREFERENCE"
        const val LOCAL_PCL_OPEN_NOTIFICATION_KEY: String = "LOCAL_PCL_OPEN_NOTIFICATION"
        const val IAP_LANDING_PAGE: String = "IAP_LANDING_PAGE"
        const val POST_AVISE_SETTINGS_PAGE: String = "POST_AVISE_SETTINGS_PAGE"
    }
}
