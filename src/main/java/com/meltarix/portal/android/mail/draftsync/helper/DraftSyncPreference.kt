/*
 * Stores one ETag per account in shared preferences under the key "<accountId>_etag", and setEtag
 * writes asynchronously through apply.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import android.content.SharedPreferences
import dagger.Reusable

@Reusable
class DraftSyncPreference(private val preferences: SharedPreferences) {

    companion object {
        private const val ETAG_NAME = "etag"
    }

    fun getEtag(accountId: Long): String? {
        val etagName = "${accountId}_$ETAG_NAME"
        return preferences.getString(etagName, null)
    }

    fun setEtag(accountId: Long, etag: String?) {
        val editor = preferences.edit()
        val etagName = "${accountId}_$ETAG_NAME"
        editor.apply {
            // Putting a null etag removes the key, so a later getEtag returns null.
            putString(etagName, etag)
            apply()
        }
    }
}
