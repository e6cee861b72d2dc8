/*
 * Holds one mail account's quota figures and derives the usage percentage, free space and
 * single-message size limit from them. Instances come from a server QuotaResponse, from JSON via
 * fromJson, or from SharedPreferences keys prefixed with the account id. writeQuotaToPreferences
 * stores the five raw values under those same keys, so the preferences constructor reads back what
 * it wrote. NO_QUOTA (Long.MAX_VALUE) marks an unknown value; when either size value is unknown,
 * all size-derived values are treated as unlimited.
 */
package com.meltarix.portal.core.restmail

import android.content.SharedPreferences
import com.meltarix.portal.network.responses.QuotaResponse
import kotlin.math.max
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class MailAccountQuota(
        val maxMailSizeBytes: Long, val currentMailCount: Long, val maxMailCount: Long,
        val currentSize: Long, val maxSize: Long
) {
    /**
     * True if either the current or the maximum size is NO_QUOTA; the mail counts play no part.
     */
    private val hasUnlimitedQuote = currentSize == NO_QUOTA || maxSize == NO_QUOTA

    /**
     * Fraction of storage used, e.g. 250 of 1000 bytes gives 0.25; it is null when the quota is
     * unlimited.
     */
    val mailStorageFullPercentage = if (hasUnlimitedQuote) null else currentSize / maxSize.toFloat()
    /**
     * Scales by 1,000,000, rounds, then divides by 10,000, giving a percentage with four decimals:
     * 0.25 becomes 25.0 and 1/3 becomes 33.3333.
     */
    val mailStorageFullPercentageFormatted = mailStorageFullPercentage?.times(10000
            * 100)?.roundToInt()?.let { it / 10000.0f }

    /**
     * Clamped at zero when usage exceeds the maximum, e.g. 1200 used of 1000 gives 0 rather than
     * -200.
     */
    val freeSpace = if (hasUnlimitedQuote) NO_QUOTA else max(maxSize - currentSize, 0)

    /**
     * With an unlimited quota, freeSpace is Long.MAX_VALUE, so maxMailSizeBytes alone sets the
     * limit.
     */
    val singleMessageLimit = minOf(maxMailSizeBytes, freeSpace)

    constructor(response: QuotaResponse) : this(
            response.send.maxMailSizeBytes, // max mail size in bytes
            response.mailBox.mail.currentMailCount, // current mail count
            response.mailBox.mail.maxMailCount, // max mail count
            response.mailBox.size.currentSizeBytes, // used space
            response.mailBox.size.maxSizeBytes)

    /**
     * Any key that has never been written falls back to NO_QUOTA.
     */
    constructor(accountId: String, prefs: SharedPreferences) : this(
            prefs.getLong("maxMailSizeBytes".toPreferenceKey(accountId), NO_QUOTA),
            prefs.getLong("currentMailCount".toPreferenceKey(accountId), NO_QUOTA),
            prefs.getLong("maxMailCount".toPreferenceKey(accountId), NO_QUOTA),
            prefs.getLong("currentSizeBytes".toPreferenceKey(accountId), NO_QUOTA),
            prefs.getLong("maxSizeBytes".toPreferenceKey(accountId), NO_QUOTA))

    fun writeQuotaToPreferences(accountId: String, prefs: SharedPreferences) {
        prefs.edit().apply {
            putLong("maxMailSizeBytes".toPreferenceKey(accountId), maxMailSizeBytes)
            putLong("currentMailCount".toPreferenceKey(accountId), currentMailCount)
            putLong("maxMailCount".toPreferenceKey(accountId), maxMailCount)
            putLong("currentSizeBytes".toPreferenceKey(accountId), currentSize)
            putLong("maxSizeBytes".toPreferenceKey(accountId), maxSize)
            // apply() commits asynchronously, so the values may not be on disk when this method
            // returns.
            apply()
        }
    }

    companion object {

        // Used to indicate that no quota information is available
        const val NO_QUOTA = Long.MAX_VALUE

        /**
         * Fields are read in order; on a JSONException, values read before the failing key are
         * kept and the rest stay NO_QUOTA.
         */
        fun fromJson(json: JSONObject): MailAccountQuota {
            var maxMailSizeBytes = NO_QUOTA
            var currentMailCount = NO_QUOTA
            var maxMailCount = NO_QUOTA
            var currentSizeBytes = NO_QUOTA
            var maxSizeBytes = NO_QUOTA

            try {
                maxMailSizeBytes = json.getJSONObject(QUOTA_JSON_SEND)
                        .getLong(QUOTA_JSON_MAX_MAIL_SIZE_BYTES)

                val mailBox = json.getJSONObject(QUOTA_JSON_MAIL_BOX)
                val mail = mailBox.getJSONObject(QUOTA_JSON_MAIL)
                currentMailCount = mail.getLong(QUOTA_JSON_CURRENT_MAIL_COUNT)
                maxMailCount = mail.getLong(QUOTA_JSON_MAX_MAIL_COUNT)

                val size = mailBox.getJSONObject(QUOTA_JSON_SIZE)

                // the current size is only kept if the max size could be read as well
                val currentSize = size.getLong(QUOTA_JSON_CURRENT_SIZE_BYTES)
                maxSizeBytes = size.getLong(QUOTA_JSON_MAX_SIZE_BYTES)
                currentSizeBytes = currentSize
            } catch (e: JSONException) {
                Timber.e(e, "failed to get the mail account quota from JSON: $json")
            }

            return MailAccountQuota(maxMailSizeBytes, currentMailCount, maxMailCount, currentSizeBytes, maxSizeBytes)
        }

        /**
         * Builds keys such as "acc1.maxSizeBytes" for account id "acc1".
         */
        private fun String.toPreferenceKey(accountId: String) = "$accountId.$this"

        private const val QUOTA_JSON_SEND = "send"
        private const val QUOTA_JSON_MAX_MAIL_SIZE_BYTES = "maxMailSizeBytes"
        private const val QUOTA_JSON_MAIL_BOX = "mailBox"
        private const val QUOTA_JSON_MAIL = "mail"
        private const val QUOTA_JSON_CURRENT_MAIL_COUNT = "currentMailCount"
        private const val QUOTA_JSON_MAX_MAIL_COUNT = "maxMailCount"
        private const val QUOTA_JSON_SIZE = "size"
        private const val QUOTA_JSON_CURRENT_SIZE_BYTES = "currentSizeBytes"
        private const val QUOTA_JSON_MAX_SIZE_BYTES = "maxSizeBytes"
    }
}
