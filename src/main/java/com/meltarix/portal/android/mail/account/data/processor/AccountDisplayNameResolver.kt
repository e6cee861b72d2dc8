/*
 * Resolves an account's display name. If contacts may be read, it queries the device owner's
 * profile and takes its display name, unless that name itself matches the email pattern. Otherwise
 * it falls back to the passed user string. Any exception during the query is logged and also ends
 * in that fallback.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import timber.log.Timber

class AccountDisplayNameResolver(
    private val context: Context,
    private val androidPermissionChecker: AndroidPermissionChecker = AndroidPermissionChecker(context)
) {
    fun getAccountDisplayName(user: String): String {
        var contactName: String? = null
        if (androidPermissionChecker.isReadContactsPermissionGranted()) {
            try {
                val profileUri = ContactsContract.Profile.CONTENT_URI
                val cursor: Cursor? = context.getContentResolver().query(profileUri, null, null, null, null)
                cursor.use {
                    // A null cursor or an empty profile leaves contactName null.
                    if (it?.moveToFirst() == true) {
                        val column = ContactsContract.Profile.DISPLAY_NAME
                        val possibleName = it.getString(it.getColumnIndexOrThrow(column))

                        val isNotEmailAddress = EmailAddressValidator.isValid(possibleName).not()
                        if (isNotEmailAddress) {
                            Timber.i("Name from contacts: %s", possibleName)
                            contactName = possibleName
                        }
                    }
                }
            } catch (e: Exception) {
                // Swallow it intentionally and use the account name as the fallback.
                Timber.e(e, "Could not get owner name, using default account name")
            }
        }
        val accountName = contactName ?: user
        Timber.i("Final Owner Name: %s", accountName)
        return accountName
    }
}
