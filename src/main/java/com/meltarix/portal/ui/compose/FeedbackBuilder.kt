/*
 * Assembles a plain-text diagnostic report made of sections: app and subscription state, device
 * and system details, and, unless the user turned off the "feedback_settings" preference,
 * per-account settings and app settings. getFeedbackText is the only public entry point; each
 * private builder returns its own section as a multi-line string starting with a line break, and
 * the result is joined into one string. Values come from the injected preference, billing, feature
 * and traffic-control objects and from the platform at call time, so each call reflects the
 * current state. Boolean values are shown as localized enabled/disabled labels through
 * boolToString.
 */
package com.meltarix.portal.ui.compose

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.webkit.WebView

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.common.GoogleApiAvailability
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences

import de.web.mobile.android.mail.R

import timber.log.Timber

class FeedbackBuilder(
    private val context: Context,
    private val crashManager: CrashManager,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider,
    private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences,
    private val confirmDeletePreferences: ConfirmDeletePreferences,
    private val billingUserInventory: BillingUserInventory,
    private val payMailManager: PayMailManager,
    private val featureManager: FeatureManager,
    private val smartCategoriesForInboxAdProvider: SmartCategoriesForInboxAdProvider,
    private val trafficControlPreferencesWrapper: TrafficControlPreferencesWrapper
) {

    fun getFeedbackText(): String {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "GeneralPreferencePreferences",
            Context.MODE_PRIVATE
        )
        // A missing key counts as consent, so account and settings details are included unless the
        // user explicitly set this to false.
        val shareLogsAndAccounts = sharedPreferences.getBoolean("feedback_settings", true)

        val appInfo = getAppInfo()
        val deviceInfo = getDeviceInfo()
        // With sharing off, both optional sections become empty strings and leave only blank lines
        // in the report.
        val accountSpecificInfo = if (shareLogsAndAccounts) getAccountSpecificInformation() else ""
        val appSettingsInfo = if (shareLogsAndAccounts) getAppSetting() else ""
        return """

        $appInfo
        $deviceInfo
        $accountSpecificInfo
        $appSettingsInfo
            """.trimIndent()
    }

    //ktlint-disable max-line-length

    private fun getAppInfo(): String {
        // getErrorString turns the availability result code into readable text, so a working
        // device shows the success code name rather than a number.
        val instance = GoogleApiAvailability.getInstance()
        val appVersionHistory =
            PrefsAppVersionHistoryFactory().appVersionHistoryInfo(context)
        val appVersion = context.getString(R.string.feedback_version)
        val appVersionSeconds = versionCodeProvider.provideVersionCode()
        val appVersionExtra = context.getString(R.string.feedback_version_extra)
        val status =
            instance.getErrorString(instance.isGooglePlayServicesAvailable(context))
        val fcmEndpoint: String = RESTPushRegistrar().getFirebaseMessagingURN()
        val isPaidUser = billingUserInventory.hasProduct(BillingProduct.ADFREE)
        val purchasedSku = billingUserInventory.getPurchasedProductId()
        val isPayMailCustomer = payMailManager.isPayMailCustomer

        // The backoff lines show, for the header, body and tracking2 request types, first the
        // stored waiting time and then the period left until that traffic-control timeout ends.
        return """

            ----
            $appVersion: 7.48.1 ($appVersionSeconds) $appVersionExtra

            -- Play Services --
            PS Status: $status
            FCM: $fcmEndpoint

            -- Subscription --
            IAP: $isPaidUser
            SKU: $purchasedSku
            Paymail: $isPayMailCustomer

            -- Various --
            Version History: ${appVersionHistory.versionHistory()}
            Cocos Bucket: ${cocosBucketProvider.getBucket()}
            Backoff mail: ${trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL_HEADERS)}
            Backoff body: ${trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.MAIL_BODY)}
            Backoff tracking2: ${trafficControlPreferencesWrapper.getWaitingTime(TrafficControlInterceptor.RequestType.TRACKING2)}
            Backoff ends mail: ${trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL_HEADERS)}
            Backoff ends body: ${trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.MAIL_BODY)}
            Backoff ends tracking2: ${trafficControlPreferencesWrapper.periodUntilTrafficControlTimeOut(TrafficControlInterceptor.RequestType.TRACKING2)}
            """.trimIndent()
    }

    //ktlint-enable max-line-length

    private fun getDeviceInfo(): String {
        val androidApi = context.getString(R.string.feedback_api)
        val apiVersion = Build.VERSION.SDK_INT
        val device = context.getString(R.string.feedback_device)
        // DEVICE and MODEL are printed back to back without a separator, followed by PRODUCT in
        // parentheses.
        val brand = Build.DEVICE
        val model = Build.MODEL
        val product = Build.PRODUCT
        val system = context.getString(R.string.feedback_system)
        // On Android this property holds the Linux kernel version; INCREMENTAL adds the build's
        // internal version in parentheses.
        val systemVersion = System.getProperty("os.version")
        val internalSystemVersion = Build.VERSION.INCREMENTAL
        val locale = context.getString(R.string.feedback_locale)
        val currentLocale = context.resources.configuration.locale
        val webViewVersion = getWebViewVersion()
        val powerSaveModeStatus = getPowerSaveModeStatus()
        val notificationsAreEnabled =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        // Reads the developer option that destroys activities when they leave the foreground; -1
        // means the setting is not present.
        val afa = getAlwaysFinishActivitiesSetting(context)

        val deviceId = crashManager.getDeviceIdentifier()

        return """

            -- Device --
            $androidApi: $apiVersion
            $device: $brand$model ($product)
            $system: $systemVersion($internalSystemVersion)
            $locale: $currentLocale
            Webview: $webViewVersion
            PowerSaveMode: $powerSaveModeStatus
            Notifications enabled: $notificationsAreEnabled
            AFA: $afa
            Device identifier: $deviceId
            """.trimIndent()
    }

    /**
     * Produces "packageName:versionName"; if no WebView package is returned, both parts print as
     * null. Any exception is logged and yields an empty string, so the report is still built.
     */
    private fun getWebViewVersion() =
        try {
            val webViewPackage = WebView.getCurrentWebViewPackage()
            "${webViewPackage?.packageName}:${webViewPackage?.versionName}"
        } catch (exception: Exception) {
            Timber.e(exception, "Cannot get version of Android System WebView")
            ""
        }

    /**
     * Returns "on" or "off", or "unknown" when the service lookup or cast throws.
     */
    private fun getPowerSaveModeStatus() =
        try {
            val pm =
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (pm.isPowerSaveMode) "on" else "off"
        } catch (exception: Exception) {
            Timber.e(exception, "Cannot get if power save mode is turned on")
            "unknown"
        }

    /**
     * The context is passed explicitly, although it is the same one the class holds.
     */
    private fun getAlwaysFinishActivitiesSetting(context: Context) =
        Settings.Global.getInt(context.contentResolver, AFA_SETTING_KEY_NAME, -1)

    /**
     * Writes a header followed by one block per available account, in the order the preferences
     * return them; with no accounts only the header remains.
     */
    private fun getAccountSpecificInformation() = buildString {
        append('\n')
        append("-- Accounts --")
        append('\n')
        val availableAccounts = this@FeedbackBuilder.preferences.availableAccounts
        for (currentAccount in availableAccounts) {
            writeSettingsForAccount(this, currentAccount)
        }
    }

    /**
     * Optional fields resolve to empty strings so that the blank-line filter below drops their
     * lines entirely instead of printing empty values.
     */
    private fun writeSettingsForAccount(text: StringBuilder, currentAccount: Account) {
        val testGroup = getTestGroup(currentAccount)
        val brand = currentAccount.euebrand
        val externalContent = context.getString(R.string.account_settings_switch_external_media_title)
        // The value is negated, so the external-media line reads enabled when
        // isLoadExternalContentEnabled is false.
        val isExternalContent = boolToString(!currentAccount.isLoadExternalContentEnabled)
        val automaticSync = context.getString(R.string.account_settings_automatic_sync_label)
        val isAutomaticSyncEnabled = boolToString(currentAccount.isUsingPush)
        // The line only appears when tracking is active, so when present it always shows the
        // enabled label; the newsletter line below follows the same rule.
        val trackAndTrace = if (currentAccount.isTrackAndTraceActive) {
            "Track and Trace: " +
                boolToString(currentAccount.isTrackAndTraceActive)
        } else {
            ""
        }
        val newsletter = if (currentAccount.isSmartInboxNewsletterActive) {
            "Newsletter: " +
                boolToString(currentAccount.isSmartInboxNewsletterActive)
        } else {
            ""
        }
        val obfuscatedId = currentAccount.obfuscatedUserIdForIAP
        // Shown only when the ID is non-null and non-empty.
        val obfuscatedIdForIAP = if (obfuscatedId?.isNotEmpty() == true) {
            "IAP Id: ${currentAccount.obfuscatedUserIdForIAP}"
        } else {
            ""
        }
        val categoriesToDisplayAds = smartCategoriesForInboxAdProvider.smartCategoriesAllowedToDisplayAds
        // The test group is appended directly after the categories value on the same line; its
        // trailing line break only adds an empty line, which the filter removes.
        val testGroupString = if (testGroup.isNotEmpty()) "$testGroup\n" else ""

        val isOneInboxEnabled =
            boolToString(
                featureManager.isFeatureActivatedForAccount(
                    currentAccount,
                    FeatureEnum.ONE_INBOX
                )
            )

        // replaceIndent re-indents every line by two spaces, then splitting and filtering drop all
        // blank lines, including the leading one and any optional fields that came out empty.
        val result =
            """

            Brand: $brand
            $externalContent: $isExternalContent
            $automaticSync: $isAutomaticSyncEnabled
            $trackAndTrace
            $newsletter
            $obfuscatedIdForIAP
            categories to display ads:
            -- $categoriesToDisplayAds$testGroupString
            OneInbox: $isOneInboxEnabled
        """
                .replaceIndent("  ")
                .split("\n")
                .filter { it.trim().isNotEmpty() }
                .joinToString(separator = "\n")
        // Each account appears as "email: {", its indented lines, and "}" followed by a blank line
        // that separates it from the next account.
        text.append("${currentAccount.email}: {\n$result\n}\n\n")
    }

    /**
     * Lists three app-wide switches, each as its localized title followed by an enabled/disabled
     * label.
     */
    private fun getAppSetting(): String =
        // @formatter:off
        """

            -- App Settings --
            ${context.getString(R.string.setting_screenshot_title)}: ${boolToString(MailApplication.isScreenshotsEnabled())}
            ${context.getString(R.string.settings_mail_delete_confirmation_title)}: ${boolToString(confirmDeletePreferences.showDeleteConfirmation)}
            ${context.getString(R.string.settings_draft_delete_confirmation_title)}: ${boolToString(deleteDraftDialogPreferences.showDeleteDraftDialog)}
        """.trimIndent()
    // @formatter:on

    private fun boolToString(bool: Boolean) =
        if (bool) {
            // Labels come from string resources, so the report follows the device language.
            context.getString(R.string.enabled)
        } else {
            context.getString(R.string.disabled)
        }

    companion object {

        /**
         * A null test group becomes an empty string, which drops its text from the account block.
         */
        fun getTestGroup(userAccount: Account): String =
            userAccount.testgroupString ?: ""

        /**
         * Settings.Global key name for the developer option read by
         * getAlwaysFinishActivitiesSetting.
         */
        private const val AFA_SETTING_KEY_NAME = "always_finish_activities"
    }
}
