/*
 * Copies the advertisement section of a config document into shared preferences and reads it back
 * through typed getters. persistConfiguration writes every setting under a companion key in one
 * edit committed synchronously. Each getter reads the same key with its own fallback, so a value
 * never persisted yields the default given at the read site. The preferences are resolved through
 * the Lazy on every access, so nothing is loaded until the first read or write.
 */
package com.meltarix.portal.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Configuration block that handles smarty configuration for ads settings.
 *
 * The persistence is needed to store the configuration and make it accessible throughout the application.
 */
@Reusable
@SuppressLint("ApplySharedPref")
class AdvertisementConfigBlock
@Inject constructor(
    val preferences: Lazy<SharedPreferences>,
    val context: Context

) : ConfigBlock<ConfigDocument> {

    // The keys are public constants, so the write and read sides here must use the same constant
    // for each setting.
    companion object {
        const val SETTING_INBOX_AD_INSERT_TIMEOUT_MS = "iba.messagelist.insert.timeout.ms"
        const val SETTING_NMA_REFRESH_TIMEOUT_MS = "nma.messagelist.refresh.timeout.ms"
        const val ENABLED_INBOX_AD_CATEGORIES = "iba.categories.enabled"
        const val GOOGLE_INBOX_AD_ENABLED = "iba.google.enabled"
        const val CRITEO_INBOX_AD_ENABLED = "iba.criteo.enabled"
        const val CRITEO_PRE_BID_ENABLED = "iba.criteo.prebid.enabled"
        const val CRITEO_INBOX_AD_PUBLISHER_ID = "iba.criteo.publisher.id"
        const val IBA_MAX_NUMBER_OF_MULTI_TRACKING_URLS = "iba.maxNumberOfMultiTrackingUrls"
        const val SETTING_NMA_ENABLED = "nma.messagelist.enabled"
        const val SETTING_BANNER_MESSAGELIST_ENABLED = "banner.messagelist.enabled"
        const val SETTING_MESSAGELIST_INTERSTITIAL_ENABLED = "adition.interstitial.messagelist.enabled"
        const val SETTING_MESSAGELIST_INTERSTITIAL_FREQUENCY = "adition.interstitial.messagelist.frequency"
        const val SETTING_MESSAGELIST_INTERSTITIAL_FREQUENCY_PERIOD = "adition.interstitial.messagelist.frequency.period"
        const val INTERSTITIAL_DEFAULT_FREQUENCY = 2
        const val INTERSTITIAL_DEFAULT_FREQUENCY_PERIOD = 168
        const val SETTING_IBA_DELETE_TIMEOUT = "iba.deleteTimeout.ms"
        const val SETTING_IBA_DELETE_WHEN_RESPONSE_IS_EMPTY_LIST = "iba.deleteWhenResponseIsEmptyList.enabled"
        const val SETTING_INTERSTITIAL_SOURCE = "interstitial.source"
        const val SETTING_FETCH_ADS_ON_ENTERING_SMART_CATEGORY = "fetch_ads_on_entering_smart_category"
    }

    // Nothing runs after persisting.
    override fun postConfigHook() {}

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // When the document has no advertisement section nothing is written or removed, so earlier
        // stored values stay in effect.
        configDocument.advertisement?.let { settings ->
            preferences.get().edit(commit = true) {
                Timber.d("Got advertisement configuration: %s", this.toString())

                // The banner flag is stored as a float, 1.0f for true and 0.0f for false, and
                // getMessageListProbability reads it back as that number.
                putFloat(SETTING_BANNER_MESSAGELIST_ENABLED, if (settings.banner.messageListEnabled) 1.0f else 0.0f)

                putBoolean(SETTING_NMA_ENABLED, settings.inboxAd.enabled)
                putBoolean(GOOGLE_INBOX_AD_ENABLED, settings.inboxAd.googleInboxAdEnabled)
                // The comma-separated list becomes a set, so duplicates collapse and entries are
                // not trimmed: "A,B,A" gives {"A","B"}, while "A, B" gives {"A"," B"}.
                putStringSet(ENABLED_INBOX_AD_CATEGORIES, settings.inboxAd.enabledSmartCategories.split(",").toSet())
                // A missing Criteo block stores false for both Criteo flags.
                putBoolean(CRITEO_INBOX_AD_ENABLED, settings.inboxAd.criteoInboxAdJson?.criteoInboxAdEnabled ?: false)
                putBoolean(CRITEO_PRE_BID_ENABLED, settings.inboxAd.criteoInboxAdJson?.criteoPreBidEnabled ?: false)

                putBoolean(SETTING_IBA_DELETE_WHEN_RESPONSE_IS_EMPTY_LIST, settings.inboxAd.deleteWhenResponseIsEmptyList)
                // Timeouts are stored unconverted as longs; the getters below supply their own
                // defaults when a key is absent.
                putLong(SETTING_IBA_DELETE_TIMEOUT, settings.inboxAd.deleteTimeout)
                putLong(SETTING_NMA_REFRESH_TIMEOUT_MS, settings.inboxAd.refreshTimeout)
                putLong(SETTING_INBOX_AD_INSERT_TIMEOUT_MS, settings.inboxAd.mailListInsertTimeout)

                putBoolean(SETTING_MESSAGELIST_INTERSTITIAL_ENABLED, settings.interstitial.enabled)
                putString(SETTING_INTERSTITIAL_SOURCE, settings.interstitial.source)
                // Frequency and period are stored exactly as received, with no range check.
                putInt(SETTING_MESSAGELIST_INTERSTITIAL_FREQUENCY, settings.interstitial.frequency)
                putInt(SETTING_MESSAGELIST_INTERSTITIAL_FREQUENCY_PERIOD, settings.interstitial.frequencyPeriod)

                // Without a Criteo block, the same fixed identifier that criteoInboxAdPublisherId
                // uses as its default is stored, so readers get one value either way.
                val criteoPublisherId = settings.inboxAd.criteoInboxAdJson?.criteoPublisherId ?: "B-058715"

                putString(CRITEO_INBOX_AD_PUBLISHER_ID, criteoPublisherId)
                putInt(IBA_MAX_NUMBER_OF_MULTI_TRACKING_URLS, settings.inboxAd.maxNumberOfMultiTrackingUrls)

                putBoolean(SETTING_FETCH_ADS_ON_ENTERING_SMART_CATEGORY, settings.inboxAd.fetchAdsOnEnteringSmartCategory)
            }
        }
    }

    // Returns 1.0 or 0.0 as written by persistConfiguration, and 0.0 when the key is absent or
    // holds another type.
    fun getMessageListProbability(): Float = getFloat(SETTING_BANNER_MESSAGELIST_ENABLED, 0.0f)
    // Reads the refresh timeout key, not the insert one; the fallback is 24 × 60 × 60 × 1000 =
    // 86,400,000 ms.
    val inboxAdTimeout: Long get() = preferences.get().getLong(SETTING_NMA_REFRESH_TIMEOUT_MS, DEFAULT_INBOX_AD_REFRESH_TIMEOUT)
    // The fallback is 15 × 60 × 1000 = 900,000 ms.
    val inboxAdListInsertTimeout: Long get() = preferences.get().getLong(SETTING_INBOX_AD_INSERT_TIMEOUT_MS, DEFAULT_INBOX_AD_LIST_INSERT_TIMEOUT)
    fun isGoogleInboxAdEnabled(): Boolean = preferences.get().getBoolean(GOOGLE_INBOX_AD_ENABLED, false)
    fun isCriteoInboxAdEnabled(): Boolean = preferences.get().getBoolean(CRITEO_INBOX_AD_ENABLED, false)
    fun isCriteoPreBidEnabled(): Boolean = preferences.get().getBoolean(CRITEO_PRE_BID_ENABLED, false)
    // Holds the entries split from the comma-separated list in persistConfiguration, or an empty
    // set before any write.
    val enabledSmartCategoriesForInboxAds: Set<String> get() = preferences.get().getStringSet(ENABLED_INBOX_AD_CATEGORIES, emptySet())
    val criteoInboxAdPublisherId: String? get() = preferences.get().getString(CRITEO_INBOX_AD_PUBLISHER_ID, "B-058715")
    // The fallback is 24 hours, which is 86,400,000 ms.
    val oldInboxAdDeleteTimeout: Long get() = preferences.get().getLong(SETTING_IBA_DELETE_TIMEOUT, TimeUnit.HOURS.toMillis(24))
    // Defaults to true, so deletion on an empty response is allowed until a configuration turns it
    // off.
    fun canDeleteInboxAdIfResponseIsEmptyList(): Boolean = preferences.get().getBoolean(SETTING_IBA_DELETE_WHEN_RESPONSE_IS_EMPTY_LIST, true)
    val maxNumberOfMultiTrackingUrls: Int get() = preferences.get().getInt(IBA_MAX_NUMBER_OF_MULTI_TRACKING_URLS, 10)
    fun isInboxAdEnabled(): Boolean = preferences.get().getBoolean(SETTING_NMA_ENABLED, false)
    fun fetchAdsOnEnteringSmartCategory(): Boolean = preferences.get().getBoolean(SETTING_FETCH_ADS_ON_ENTERING_SMART_CATEGORY, false)

    // Falls back to 0 when the stored value is not a float.
    private fun getFloat(key: String, defValue: Float?): Float {
        return try {
            // defValue must not be null here; the only caller passes 0.0f.
            preferences.get().getFloat(key, defValue!!)
        } catch (e: ClassCastException) {
            Timber.e(e, "ClassCastException when getting float value from preferences")
            0.0f
        }
    }
}
