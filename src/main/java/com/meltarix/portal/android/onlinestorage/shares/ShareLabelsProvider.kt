/*
 * Turns share expiry times, permissions and status flags into localized display text from string
 * resources. ShareExpirityDecider is used to tell never-expiring and expired shares apart. All
 * dates go through one shared SimpleDateFormat.
 */
package com.meltarix.portal.android.onlinestorage.shares

import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("MagicNumber")
class ShareLabelsProvider(
    private val context: Context,
    private val shareExpirity: ShareExpirityDecider
) {

    /**
     * The pattern gives a two-digit day and month and a four-digit year, separated by dots. The
     * locale is fixed when the provider is built, and formatting uses the formatter's default time
     * zone.
     */
    private val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    fun getShareExpirationFullText(expirationTimeInMillis: Long): String {
        return when {
            // Checked first, so a value of exactly 1 yields UNKNOWN_EXPIRATION_LABEL rather than a
            // date in the expired branch.
            expirationTimeInMillis == 1L -> UNKNOWN_EXPIRATION_LABEL
            shareExpirity.isEverlasting(expirationTimeInMillis) -> context.getString(R.string.cloud_sharing_never_expires)
            // For any other value, a timestamp strictly in the past gets the expired-on text and
            // one at or after now gets the expires-on text, both carrying the formatted date.
            shareExpirity.isExpired(expirationTimeInMillis) -> context.getString(
                R.string.cloud_sharing_expired_on,
                getShareExpirationDateText(expirationTimeInMillis)
            )
            else -> context.getString(
                R.string.cloud_sharing_expires_on,
                getShareExpirationDateText(expirationTimeInMillis)
            )
        }
    }

    fun getShareExpirationDateText(time: Long): String = simpleDateFormat.format(Date(time))

    fun getSharePermissionText(isWritable: Boolean): String {
        return if (isWritable) {
            context.getString(R.string.cloud_sharing_permission_writable)
        } else {
            context.getString(R.string.cloud_sharing_permission_readonly)
        }
    }

    fun getShareStatusText(isExpired: Boolean): String {
        return if (isExpired) {
            context.getString(R.string.cloud_sharing_label_is_expired)
        } else {
            context.getString(R.string.cloud_sharing_label_is_active)
        }
    }

    /**
     * Unlike getShareExpirationFullText, this has no unknown or expired branch: any value other
     * than -1, past or future, is shown as a date.
     */
    fun getExternalShareExpirationDateText(time: Long): String {
        return if (shareExpirity.isEverlasting(time)) {
            context.getString(R.string.cloud_external_share_expiration_unlimited)
        } else {
            context.getString(R.string.cloud_external_share_expiration_date, getShareExpirationDateText(time))
        }
    }

    /**
     * Read-only shares get an empty string here rather than a read-only label, unlike
     * getSharePermissionText.
     */
    fun getExternalSharePermissionText(isWritable: Boolean): String {
        return if (isWritable) {
            context.getString(R.string.cloud_external_share_writable)
        } else {
            ""
        }
    }

    companion object {
        const val UNKNOWN_EXPIRATION_LABEL = ""
    }
}
