/*
 * Reads the email rows of one contact from the Android contacts provider and turns each into an
 * Address. The public call wraps the cursor work in an RxJava Single, so it runs on the scheduler
 * the caller subscribes on. Breadcrumbs are recorded around the cursor loop, and failures are
 * logged instead of surfacing as errors.
 */
package com.meltarix.portal.android.mail.compose.draft

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import androidx.annotation.WorkerThread
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import io.reactivex.Single
import timber.log.Timber

class ContactLoader(
    context: Context,
    private val trackingCrashesAdapter: TrackingCrashesAdapter
) {

    private val contentResolver = context.contentResolver

    /**
     * Nothing is queried until subscription, and the Single does not emit an error for query
     * failures because the loader catches and logs them itself.
     */
    fun getEmailsFromContactUri(contactUri: Uri): Single<List<Address>> =
        Single.fromCallable {
            loadEmailFromContentProvider(contactUri)
        }

    @Suppress("TooGenericExceptionCaught")
    @WorkerThread
    private fun loadEmailFromContentProvider(contactUri: Uri): List<Address> {
        val addresses = mutableListOf<Address>()
        try {
            // Selects email rows whose contact id equals the uri's last path segment, falling back
            // to the id -1 when there is none. If the cursor is null, the loop is skipped and an
            // empty list is returned.
            contentResolver.query(
                Email.CONTENT_URI,
                null,
                ID_SELECTION_ARGUMENT,
                //The uri for a single contact is returned with it's id as lastPathSegment: content://com.android.contacts/contacts/23
                arrayOf(contactUri.lastPathSegment ?: "-1"),
                null
            )
                ?.use {
                    trackingCrashesAdapter.addBreadCrumb("ContactLoader - Loop start", DATABASE_CURSOR_WHILE_LOOP)
                    while (it.moveToNext()) {
                        val email = it.getColumnIndex(Email.DATA).let { column ->
                            if (it.isNull(column)) null else it.getString(column)
                        }

                        // The display name is read only for rows that have an email, so a row with
                        // a null email yields Address(null, null).
                        val displayName = if (email != null) {
                            it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME).let { column ->
                                if (it.isNull(column)) null else it.getString(column)
                            }
                        } else {
                            null
                        }

                        addresses.add(Address(email, displayName))
                    }
                    trackingCrashesAdapter.addBreadCrumb("ContactLoader - Loop end", DATABASE_CURSOR_WHILE_LOOP)
                }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get emails for the uri %s", contactUri)
        }
        return addresses
    }

    companion object {
        private const val ID_SELECTION_ARGUMENT = "${Email.CONTACT_ID}=?"
        private const val DATABASE_CURSOR_WHILE_LOOP = "dbCursorWhileLoop"
    }
}
