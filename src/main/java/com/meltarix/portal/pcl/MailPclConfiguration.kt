package com.meltarix.portal.pcl

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

import java.util.Locale

class MailPclConfiguration(
    private val endpointUrl: String,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val featureManager: FeatureManager,
    private val mailCocosConfigProvider: MailCocosConfigProvider
) : CocosPCLConfiguration {

    /**
     * Provides specific context information appended to cocos requests. This context is provided by the host app.
     *
     * @return the context.
     */
    override fun getCocosContext(): CocosContext {
        // Starts from the provider's prefilled builder, so the properties below are added to
        // whatever general properties it already holds.
        val preFilledBuilder: CocosContextBuilder =
            mailCocosConfigProvider.getPreFilledBuilder()

        // Add Smart Inbox parameters
        preFilledBuilder.putGeneralProperty(
            TRACK_N_TRACE_MY_ORDER_VIEW_COUNT,
            smartInboxViewCounter.getTrackAndTraceMyOrdersShownCount()
        )
        // Each view counter is sent under its own key so the backend can filter messages by how
        // often smart inbox features were shown.
        preFilledBuilder.putGeneralProperty(
            TRACK_N_TRACE_SMART_VIEW_COUNT,
            smartInboxViewCounter.getTrackAndTraceSmartServiceShownCount()
        )
        preFilledBuilder.putGeneralProperty(
            SMART_INBOX_NEWSLETTER_HEADER_VIEW_COUNT,
            smartInboxViewCounter.getNewsletterHeaderShownCount()
        )
        preFilledBuilder.putGeneralProperty(
            SMART_INBOX_SOCIAL_MEDIA_HEADER_VIEW_COUNT,
            smartInboxViewCounter.getSocialMediaHeaderShownCount()
        )

        // Add IAP parameters
        preFilledBuilder.putGeneralProperty(
            IN_APP_PURCHASE_ENABLED,
            featureManager.isFeatureEnabled(FeatureEnum.IAP_UPSELLING)
        )

        // Builds a fresh context on each call, so the counters and the feature flag are read again
        // every time.
        return preFilledBuilder.build()
    }

    /**
     * Provides specific context information used on 'client side' (location/device-based) filtering of messages after retrieving new
     * messages from cocos. This context is provided by the host app.
     *
     * @return the context.
     */
    override fun getPCLValidationTarget(): CocosPCLValidationTarget {
        // Uses only the language part of the default locale, for example "de" and not "de_DE".
        val locale = Locale.getDefault().language
        // Time in whole seconds since the epoch. Integer division drops the milliseconds, so
        // 1700000000999 ms becomes 1700000000.
        val timeStamp = System.currentTimeMillis() / 1000
        return CocosPCLValidationTarget(false, locale, timeStamp)
    }

    /**
     * Provides the name that is going to be used by module to create its database for storing PCL information.
     *
     * @return database name.
     */
    override fun getPclDatabaseName(): String {
        // Fixed name; changing it makes the module open a different database and lose the PCLs
        // stored earlier.
        return PCL_DB_NAME
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    override fun getCocosBundleId(): String {
        return "YOUR_COCOS_BUNDLE_ID"
    }

    /**
     * Only the keys set in this class are private; the public ones are meant to be used elsewhere.
     */
    companion object {
        const val PCL_DB_NAME = "mail_pcl.db"

        // keys of the general properties sent in the Cocos context
        private const val TRACK_N_TRACE_SMART_VIEW_COUNT = "tntSmartViewCount"
        private const val TRACK_N_TRACE_MY_ORDER_VIEW_COUNT = "tntMyOrderViewCount"
        private const val SMART_INBOX_NEWSLETTER_HEADER_VIEW_COUNT = "newsletterHeaderViewCount"
        private const val SMART_INBOX_SOCIAL_MEDIA_HEADER_VIEW_COUNT = "socialMediaHeaderViewCount"

        const val TRACK_N_TRACE_ACTIVATED = "tntEnabled"
        const val ORDER_CATEGORY_ACTIVATED = "orderCategoryEnabled"
        const val NEWSLETTER_CATEGORY_ACTIVATED = "newsletterCategoryEnabled"
        const val SOCIAL_MEDIA_CATEGORY_ACTIVATED = "socialMediaCategoryEnabled"
        const val DURATION_SINCE_USER_TOGGLED_ONE_INBOX = "durationSinceUserToggledOneInbox"
        const val SPAM_PROTECTION_MODE = "spamProtectionMode"
        private const val IN_APP_PURCHASE_ENABLED = "inAppPurchaseEnabled"
        const val ONE_INBOX_ACTIVATED = "oneInboxEnabled"
        const val ONE_INBOX_CHOSEN = "oneInboxChosen"
        const val ACCOUNT_TEST_GROUPS = "testgroups"
    }
}
