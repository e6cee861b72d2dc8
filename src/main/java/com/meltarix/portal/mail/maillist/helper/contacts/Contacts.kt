package com.meltarix.portal.mail.maillist.helper.contacts

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import timber.log.Timber
import javax.inject.Inject

/**
 * Access to the device's address book for mail senders: the photo of the contact with a mail
 * address, and the data for adding a sender as a new contact.
 */
class Contacts @Inject constructor(
    private val context: Context,
    private val addressWrapper: AddressWrapper
) {

    /**
     * The photo of the first contact that has this mail address, or null when there is none or
     * the app may not read the contacts.
     */
    fun getPhotoUri(address: String): Uri? {
        val lookupUri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_LOOKUP_URI, Uri.encode(address))
        return try {
            context.contentResolver.query(
                lookupUri,
                arrayOf(ContactsContract.Contacts.PHOTO_URI),
                null,
                null,
                null
            )?.use { cursor ->
                var photoUri: Uri? = null
                while (photoUri == null && cursor.moveToNext()) {
                    photoUri = cursor.getString(0)?.let(Uri::parse)
                }
                photoUri
            }
        } catch (e: SecurityException) {
            Timber.d(e, "No permission to read the contacts")
            null
        }
    }

    /**
     * The extras for the "add contact" screen, filled with the sender's address and name.
     */
    fun createNewContactBundle(from: String?): Bundle {
        val bundle = Bundle()
        addressWrapper.parseUnencoded(from).firstOrNull()?.let { address ->
            bundle.putString(ContactsContract.Intents.Insert.EMAIL, address.address)
            address.personal?.let { bundle.putString(ContactsContract.Intents.Insert.NAME, it) }
        }
        return bundle
    }
}
