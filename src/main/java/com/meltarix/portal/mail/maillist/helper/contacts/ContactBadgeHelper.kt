/*
 * Builds the badge for a mail list entry: a contact photo URI, a trusted-sender logo URI, or a
 * round drawable with one character on a colour derived from the sender address.
 * createContactPicture resolves a URI and, on success, stores it in an in-memory map keyed by the
 * raw identifier. findCachedContactPictureUri later reads that map, and
 * clearCachedContactPictureUris empties it. extractBadgeIdentifier picks the string that feeds
 * these lookups, either the trusted logo id or the sender or recipient field.
 * generateCharacterBitmap converts a dp size to pixels and rasterises the character drawable.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.ui.contactview.ColorGenerator
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable

import dagger.Reusable

import java.util.HashMap
import java.util.Locale

import timber.log.Timber

@Reusable
class ContactBadgeHelper(
    private val addressWrapper: AddressWrapper,
    private val contacts: Contacts,
    private val fallbackCharacterExtractor: ContactBadgeCharacterExtractor,
    private val context: Context) {

    /**
     * Entries are added only when a URI is found, so a failed lookup leaves no entry and is looked
     * up again on the next call.
     */
    private val contactPhotoUriMap: MutableMap<String, Uri> = HashMap()

    fun createContactPictureOptional(contactIdentifier: String?, trustedConfiguration: TrustedConfiguration): Optional<Uri> {
        // Gives callers that need an Optional the same result; a null picture becomes an empty
        // Optional.
        return createContactPicture(contactIdentifier, trustedConfiguration)?.let { Optional.ofNullable(it) } ?: Optional.empty()
    }

    fun createContactPicture(contactIdentifier: String?, trustedConfiguration: TrustedConfiguration): Uri? {
        // In trusted mode the trusted avatar URL is used without consulting contacts. A null
        // identifier still returns null and caches nothing.
        return if (trustedConfiguration.shouldShowTrustedAvatarLogo()) {
            contactIdentifier?.let {
                val uri = Uri.parse(trustedConfiguration.trustedAvatarUrl)
                Timber.d("Mail is newsletter, look up %s on CDN for a logo with uri %s", contactIdentifier, uri)
                contactPhotoUriMap[contactIdentifier] = uri
                uri
            }
        } else {
            // Only the first parsed address is used. It is lowercased with Locale.ROOT so the
            // photo lookup ignores case and does not depend on the device locale.
            val address = addressWrapper.parseUnencoded(contactIdentifier)
            if (address.isNotEmpty()) {
                val uri = contacts.getPhotoUri(address[0].address!!
                        .lowercase(Locale.ROOT))
                if (uri != null) {
                    contactIdentifier?.also {
                        // The key is the original identifier, not the parsed address, so a later
                        // findCachedContactPictureUri call must pass the exact same string.
                        contactPhotoUriMap[it] = uri
                    }
                    uri
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    fun findCachedContactPictureUri(fromField: String?): Uri? = contactPhotoUriMap[fromField]

    fun generateContactColor(fromField: String?): Int {
        return with(addressWrapper.parseUnencoded(fromField)) {
            if (isNotEmpty()) ColorGenerator.MATERIAL.getColor(get(0).address!!.lowercase(Locale.ROOT))
            else ColorGenerator.MATERIAL.getColor(DEFAULT_CONTACT_COLOR)
        }
    }

    fun generateCharacterDrawable(senderName: String?, backgroundColor: Int, textColor: Int, size: Int): Drawable {
        // The extractor returns one character, or "?" when nothing usable remains; TextDrawable
        // then upper-cases it.
        val badgeText = fallbackCharacterExtractor.extract(senderName)

        return TextDrawable.builder(context)
                .beginConfig()
                .textColor(textColor)
                .toUpperCase()
                .width(size)
                .height(size)
                .endConfig()
                .buildRound(badgeText, backgroundColor)
    }

    /**
     * Returns a drawable with a single text character for a given [sender], using a size of -1.
     */
    fun generateCharacterDrawable(sender: String?, backgroundColor: Int, textColor: Int): Drawable
            = generateCharacterDrawable(sender, backgroundColor, textColor, -1)

    /**
     * Returns a bitmap with a single text character for a given [senderName] at a given [backgroundColor] and
     * [textColor], with a given square [size] in dp.
     */
    fun generateCharacterBitmap(senderName: String?, backgroundColor: Int, textColor: Int, size: Int): Bitmap {
        // The size arrives in dp and is converted to pixels here, so the drawable's intrinsic size
        // is the pixel size that drawableToBitmap will use.
        return drawableToBitmap(generateCharacterDrawable(senderName, backgroundColor, textColor, DeviceUtils.dpToPx(context, size)))
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        // Drawables that are not bitmaps are painted at their intrinsic size onto a new ARGB_8888
        // bitmap. setBounds makes the drawing fill the whole canvas.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    fun extractBadgeIdentifier(mail: MailListMailItem, isRecipientImportant: Boolean): String? {
        // When the recipient matters, the badge is keyed on the "to" field instead of the sender.
        return extractBadgeIdentifier(mail.trustedLogoId, if (isRecipientImportant) mail.to else mail.from)
    }

    fun extractBadgeIdentifier(trustedLogoId: String?, sender: String?): String? {
        return if (StringUtils.isEmpty(trustedLogoId)) sender else trustedLogoId
    }

    fun clearCachedContactPictureUris() = contactPhotoUriMap.clear()

    companion object {
        private const val DEFAULT_CONTACT_COLOR = "Default contact color"
    }
}
