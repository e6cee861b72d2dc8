/*
 * Persists, as integers in a private SharedPreferences file, how often the social-media and
 * newsletter headers and two track-and-trace views were shown. Each counter has its own key
 * constant. Increments read the stored value and write it back plus one, and reads default to 0,
 * so keys that were never written count as zero.
 */
package com.meltarix.portal.smartinbox

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import timber.log.Timber

private const val SOCIAL_MEDIA_HEADER_SHOWN_COUNT = "SocialMediaHeaderShownCount"
private const val NEWSLETTER_HEADER_SHOWN_COUNT = "NewsletterHeaderShownCount"
private const val TRACK_AND_TRACE_SMART_SERVICE_SHOWN_COUNT = "TrackAndTraceSmartServiceShownCount"
private const val TRACK_AND_TRACE_MY_ORDERS_SHOWN_COUNT = "TrackAndTraceMyOrdersShownCount"

class SmartInboxViewCounter(private val preferences: SharedPreferences) {

    /**
     * Opens or creates the preferences file named SmartInboxViewCounter for this context.
     */
    constructor(context: Context) : this(context.getSharedPreferences("SmartInboxViewCounter", Context.MODE_PRIVATE))

    /**
     * Only SOCIAL_MEDIA and NEWSLETTER have counters. Any other type just logs a warning and
     * leaves every stored count unchanged.
     */
    fun increment(smartHeaderType: SmartHeaderType) {
        when (smartHeaderType) {
            SmartHeaderType.SOCIAL_MEDIA -> incrementCount(SOCIAL_MEDIA_HEADER_SHOWN_COUNT)
            SmartHeaderType.NEWSLETTER -> incrementCount(NEWSLETTER_HEADER_SHOWN_COUNT)
            else -> Timber.w("Unknown type %s - cannot increment counter", smartHeaderType)
        }
    }

    fun incrementTrackAndTraceSmartServiceShown() {
        incrementCount(TRACK_AND_TRACE_SMART_SERVICE_SHOWN_COUNT)
    }

    fun incrementTrackAndTraceMyOrdersShownCount() {
        incrementCount(TRACK_AND_TRACE_MY_ORDERS_SHOWN_COUNT)
    }

    fun getSocialMediaHeaderShownCount(): Int {
        return getCount(SOCIAL_MEDIA_HEADER_SHOWN_COUNT)
    }

    fun getNewsletterHeaderShownCount(): Int {
        return getCount(NEWSLETTER_HEADER_SHOWN_COUNT)
    }

    fun getTrackAndTraceSmartServiceShownCount(): Int {
        return getCount(TRACK_AND_TRACE_SMART_SERVICE_SHOWN_COUNT)
    }

    fun getTrackAndTraceMyOrdersShownCount(): Int {
        return getCount(TRACK_AND_TRACE_MY_ORDERS_SHOWN_COUNT)
    }

    /**
     * A missing key reads as 0, so the first increment stores 1. The core-ktx edit block applies
     * the change without committing synchronously.
     */
    private fun incrementCount(key: String) {
        preferences.edit {
            putInt(key, preferences.getInt(key, 0) + 1)
        }
    }

    /**
     * Returns 0 for a key that was never incremented.
     */
    private fun getCount(key: String): Int {
        return preferences.getInt(key, 0)
    }

}
