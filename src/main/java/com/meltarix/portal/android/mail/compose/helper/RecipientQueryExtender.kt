package com.meltarix.portal.android.mail.compose.helper

import android.content.Context
import android.provider.ContactsContract
import com.meltarix.portal.android.chips.BaseRecipientAdapter
import com.meltarix.portal.android.chips.RecipientEntry
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import timber.log.Timber

/**
 * Adds the device contacts whose name or address match the query to the recipient suggestions
 * of the account set in accountId, and has the trust of each suggested address's domain checked,
 * so the recipient chips can tell trusted and encrypted recipients right away.
 */
class RecipientQueryExtender(
    private val context: Context,
    private val domainRepo: DomainRepo,
    private val trackingCrashesAdapter: TrackingCrashesAdapter
) : BaseRecipientAdapter.QueryExtender {

    var accountId: Long = 0L

    override fun getSuggestions(constraint: String): List<RecipientEntry> {
        if (constraint.isBlank()) return emptyList()
        trackingCrashesAdapter.addBreadCrumb(
            "RecipientQueryExtender - query", BREADCRUMB_CATEGORY, mapOf("accountId" to accountId.toString())
        )
        val uri = ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.buildUpon()
            .appendPath(constraint)
            .build()
        val projection = arrayOf(
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.ADDRESS
        )
        return try {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        val address = cursor.getString(1) ?: continue
                        val name = cursor.getString(0) ?: address
                        domainRepo.isEmailTrusted(address)
                        add(RecipientEntry.constructGeneratedEntry(name, address, true, false, false))
                    }
                }
            }.orEmpty()
        } catch (e: SecurityException) {
            Timber.d(e, "No access to the contacts")
            emptyList()
        }
    }

    private companion object {
        const val BREADCRUMB_CATEGORY = "compose"
    }
}
