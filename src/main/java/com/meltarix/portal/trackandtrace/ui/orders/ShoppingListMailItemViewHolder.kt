/*
 * Binds one shopping-list mail into a recycled row view. bind first sets up the row and star click
 * callbacks and fills in the subject, preview and answered/forwarded markers. decorateMessage then
 * sets the date, trusted logo and seal, encryption icon, attachments, priority, read-state text
 * styles, star and contact badge. The badge starts as a generated character drawable and may be
 * replaced by a picture whose URI comes from the helper's cache or from a lookup on the io
 * scheduler delivered on the main thread. disposeResources cancels that lookup and clears the
 * Glide loads into the badge and brand logo.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge
import com.meltarix.portal.trackandtrace.MailRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter
import de.web.mobile.android.mail.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * showAttachmentInMailList picks between inline attachment chips and a single attachment icon, and
 * itemClickCallback receives every row and star click as a ShoppingListItemClickType.
 */
class ShoppingListMailItemViewHolder(
    itemView: View,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: MailListAttachmentView.ClickListener,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val mailTimeFormatter: MailTimeFormatter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * The same pixel size is used for the generated character drawable and for the Glide size
     * override, so the fallback and the loaded picture match.
     */
    private val contactBadgeSize = itemView.resources.getDimensionPixelSize(
        R.dimen.mail_list_contact_badge_size
    )
    private val subjectTextView: TextView = itemView.findViewById(R.id.txtSubject)
    private val fromTextView: TextView = itemView.findViewById(R.id.txtFrom)
    private val previewTextView: TextView = itemView.findViewById(R.id.txtMessage)
    private val answeredIconView: ImageView = itemView.findViewById(R.id.imgAnsweredIcon)
    private val forwardedIconView: ImageView = itemView.findViewById(R.id.imgForwardedIcon)
    private val statusIconView: ImageView = itemView.findViewById(R.id.imgSyncFailed)
    private val dateTextView: TextView = itemView.findViewById(R.id.txtDate)
    private val priorityIconView: ImageView = itemView.findViewById(R.id.imgPriorityIcon)
    private val starredIconView: ImageView = itemView.findViewById(R.id.imgStarredIcon)
    private val trustedBrandIconView: ImageView = itemView.findViewById(R.id.trustedBrand)
    private val trustedSealIconView: ImageView = itemView.findViewById(R.id.trustedSeal)
    private val contactBadgeView: ContactBadge = itemView.findViewById(R.id.contactBadge)
    private val isEncryptedIconView: ImageView = itemView.findViewById(R.id.pgpIcon)
    private val attachmentIconView: ImageView = itemView.findViewById(R.id.imgAttachmentIcon)
    private val inlineAttachmentsView: MailListAttachmentView = itemView.findViewById(
        R.id.inlineAttachmentsView
    )
    /**
     * Holds the subscription of the latest uncached badge lookup; a bind that misses the cache
     * assigns it, and disposeResources disposes it.
     */
    private var contactUriDisposable: Disposable? = null
    /**
     * Its visibility is copied from inlineAttachmentsView at the end of decorateAttachmentStatus.
     */
    private val fourthRowLinearLayout: LinearLayout = itemView.findViewById(R.id.fourthRowLinearLayout)
    private val discountOfferLayout: ComposeView = itemView.findViewById(R.id.discountOfferLayout)
    private val trustedImagesRowLinearLayout: LinearLayout = itemView.findViewById(R.id.trustedImagesRowLinearLayout)

    /**
     * Both listeners capture this mail, so a null mailId is sent as -1L in the click types.
     * decorateMessage runs after the listeners are set and sets the star image from mail.isStarred
     * on every bind.
     */
    fun bind(mail: MailRepresentation) {
        itemView.setOnClickListener {
            itemClickCallback.invoke(
                ShoppingListItemClickType.SingleMailItem(
                    mailId = mail.mailId ?: -1L,
                    folderId = mail.folderId
                )
            )
        }
        // Reports the inverse of the bound star state and flips the icon without waiting for a
        // rebind; for example, with isStarred false it sends newFavoriteState true and shows the
        // selected star.
        starredIconView.setOnClickListener {
            itemClickCallback.invoke(
                ShoppingListItemClickType.SingleMailItemFavoriteClick(
                    mailId = mail.mailId ?: -1L,
                    newFavoriteState = mail.isStarred.not()
                )
            )
            toggleFavoriteImageResourceImmediately(mail)
        }
        subjectTextView.text = mail.subject
        renderPreviewText(mail)
        answeredIconView.isVisible = mail.isAnswered
        forwardedIconView.isVisible = mail.isForwarded
        // The sync-status icon is hidden for every shopping list item, whatever the mail's state.
        statusIconView.isVisible = false
        decorateMessage(mail)
        starredIconView.isVisible = true

        // discount offer and trusted images row are hidden for shopping list items
        discountOfferLayout.isVisible = false
        trustedImagesRowLinearLayout.isVisible = false
    }

    /**
     * Shows the opposite of mail.isStarred. It reads the mail captured at bind time, not the
     * icon's current image.
     */
    private fun toggleFavoriteImageResourceImmediately(mail: MailRepresentation) {
        if (mail.isStarred) {
            starredIconView.setImageResource(R.drawable.ic_star_unselected)
        } else {
            starredIconView.setImageResource(R.drawable.ic_star_selected)
        }
    }

    /**
     * Disposing the pending lookup stops a late result from loading a picture into a row that now
     * shows another mail. Clearing the two Glide targets cancels their requests.
     */
    fun disposeResources() {
        contactUriDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                contactUriDisposable?.dispose()
            }
        }
        val context = itemView.context
        Glide.with(context).clear(contactBadgeView.frontImage)
        Glide.with(context).clear(trustedBrandIconView)
    }

    /**
     * previewDownloaded values 2 and 3 show fixed strings even when a preview exists. Any other
     * value shows mail.preview, or the not-found string when preview is null.
     */
    private fun renderPreviewText(mail: MailRepresentation) {
        when (mail.previewDownloaded) {
            2 -> previewTextView.setText(
                R.string.mail_view_preview_not_downloaded
            )
            3 -> previewTextView.setText(
                R.string.mail_view_preview_not_found
            )
            else -> previewTextView.text = mail.preview
                ?: previewTextView.context.getString(R.string.mail_view_preview_not_found)
        }
    }

    /**
     * Encryption is computed once and passed to both attachment and read-state decoration, because
     * each chooses its output by it. The date is formatted against the current clock, so the same
     * mail can show different text on later binds.
     */
    private fun decorateMessage(mail: MailRepresentation) {
        dateTextView.text = mailTimeFormatter.format(mail.internalDate, System.currentTimeMillis())
        decorateTrustedMail(mail.sender, mail.trustedConfiguration)
        val mailEncrypted = isMailEncrypted(mail.pgpType)
        isEncryptedIconView.isVisible = mailEncrypted
        decorateAttachmentStatus(mail, mailEncrypted)
        decoratePriorityStatus(mail.priority)
        decorateReadUnreadStatus(mail.isUnread, mailEncrypted)
        starredIconView.isVisible = true
        starredIconView.setImageResource(if (mail.isStarred) R.drawable.ic_star_selected else R.drawable.ic_star_unselected)
        decorateContactBadge(mail)
        contactBadgeView.isVisible = true
    }

    /**
     * While a logo loads, the sender name is INVISIBLE rather than GONE, so it keeps its layout
     * space. If the load fails, the listener shows the sender name again and removes the logo.
     * Logo and seal URLs pass through Uri.decode before Glide loads them.
     */
    private fun decorateTrustedMail(sender: String?, trustedConfiguration: TrustedConfiguration) {
        if (trustedConfiguration.shouldShowTrustedSenderNameLogo()) {
            fromTextView.visibility = View.INVISIBLE
            trustedBrandIconView.visibility = View.VISIBLE
            Glide.with(trustedBrandIconView).load(Uri.decode(trustedConfiguration.trustedSenderNameLogoUrl)).fitCenter().dontAnimate().listener(object : RequestListener<Drawable?> {
                // Returning false keeps Glide's own failure handling for the target after the
                // views are switched back.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                    fromTextView.visibility = View.VISIBLE
                    trustedBrandIconView.visibility = View.GONE
                    fromTextView.text = sender
                    return false
                }

                // Returning false lets Glide put the loaded drawable into trustedBrandIconView as
                // usual.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
            }).into(trustedBrandIconView)
        } else {
            trustedBrandIconView.visibility = View.GONE
            fromTextView.visibility = View.VISIBLE
            fromTextView.text = sender
        }
        // The seal is decided separately from the logo, so a mail can show a seal next to either
        // the logo or the plain sender name.
        if (trustedConfiguration.shouldShowTrustedSeal) {
            trustedSealIconView.visibility = View.VISIBLE
            Glide.with(trustedSealIconView).load(Uri.decode(trustedConfiguration.trustedSealUrl)).fitCenter().dontAnimate().into(trustedSealIconView)
        } else {
            trustedSealIconView.visibility = View.GONE
        }
    }

    /**
     * Gives one of three outcomes. Encrypted mail hides both attachment views. Inline mode shows
     * chips only when attachments exist and mailId is non-null, and never shows the icon.
     * Otherwise only the icon shows, driven by mail.hasAttachments. For example, in inline mode
     * two attachments with a null mailId show nothing.
     */
    private fun decorateAttachmentStatus(mail: MailRepresentation, isEncrypted: Boolean) {
        if (isEncrypted) {
            attachmentIconView.isVisible = false
            inlineAttachmentsView.isVisible = false
        } else {
            if (showAttachmentInMailList) {
                val attachments = mail.attachments
                val hasAttachments = attachments.isNotEmpty()
                attachmentIconView.isVisible = false
                val mailId = mail.mailId
                if (hasAttachments && mailId != null) {
                    inlineAttachmentsView.isVisible = true
                    val dataItems: List<MailListAttachmentView.DataItem> = attachments.map {
                        MailListAttachmentView.DataItem(
                            fileName = it.fileName,
                            iconAttrRes = it.iconAttrRes,
                            id = it.id,
                            mailId = it.mailId
                        )
                    }
                    inlineAttachmentsView.setAttachments(listOfAttachments = dataItems, mailId = mailId, onAttachmentClickedListener = attachmentClickListener)
                } else {
                    inlineAttachmentsView.isVisible = false
                }
            } else {
                attachmentIconView.isVisible = mail.hasAttachments
                inlineAttachmentsView.isVisible = false
            }
        }
        // The fourth row follows the chips' visibility, so it takes no space when they are hidden.
        fourthRowLinearLayout.isVisible = inlineAttachmentsView.isVisible
    }

    /**
     * The icon is made visible first and hidden again in the else branch. Priority 1 shows the
     * important icon, 5 the unimportant one, and any other value, such as 3, hides it.
     */
    private fun decoratePriorityStatus(priority: Int) {
        priorityIconView.isVisible = true
        when (priority) {
            1 -> priorityIconView.setImageResource(R.drawable.ic_mail_list_important)
            5 -> priorityIconView.setImageResource(R.drawable.ic_mail_list_unimportant)
            else -> priorityIconView.isVisible = false
        }
    }

    /**
     * From, subject and date styles depend only on unread state. The preview style also depends on
     * encryption, giving four combinations in decoratePreviewText.
     */
    private fun decorateReadUnreadStatus(isUnread: Boolean, isEncrypted: Boolean) {
        if (isUnread) {
            fromTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
            subjectTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
            dateTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
        } else {
            fromTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
            subjectTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
            dateTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
        }
        decoratePreviewText(isUnread, isEncrypted)
    }

    private fun decoratePreviewText(isUnread: Boolean, isEncrypted: Boolean) {
        if (isEncrypted) {
            if (isUnread) {
                previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted)
            } else {
                previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted)
            }
        } else {
            if (isUnread) {
                previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
            } else {
                previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
            }
        }
    }

    private fun decorateContactBadge(mail: MailRepresentation) {
        // Reads the theme's colorSurface, with white as the default, and passes it as the third
        // argument to generateCharacterDrawable.
        @SuppressLint("Recycle") val array = contactBadgeView.context.theme.obtainStyledAttributes(intArrayOf(R.attr.colorSurface))
        val color = array.getColor(0, Color.WHITE)
        // The character drawable is shown at once and reused as the placeholder and error image
        // for any picture loaded later.
        val drawable = contactBadgeHelper.generateCharacterDrawable(mail.sender, mail.contactColor, color, contactBadgeSize)
        contactBadgeView.setFrontImageDrawable(drawable)
        // extractBadgeIdentifier must return non-null here; a null result throws at the !!
        // operator.
        val s = contactBadgeHelper.extractBadgeIdentifier(mail.trustedLogo, mail.sender)!!
        findBadgePictureUri(s, mail.trustedConfiguration, drawable)
    }

    /**
     * A cached URI is loaded straight away on the calling thread. Otherwise
     * createContactPictureOptional runs on the io scheduler and its result arrives on the main
     * thread. An empty optional leaves the character drawable in place, and an error is only
     * logged.
     */
    private fun findBadgePictureUri(badgeIdentifier: String, trustedConfiguration: TrustedConfiguration, fallbackDrawable: Drawable) {
        val uri = contactBadgeHelper.findCachedContactPictureUri(badgeIdentifier)
        if (uri == null) {
            val single = Single.fromCallable { contactBadgeHelper.createContactPictureOptional(badgeIdentifier, trustedConfiguration) }
            val single1 = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            contactUriDisposable = single1.subscribe({ uriOptional ->
                if (uriOptional.isPresent) {
                    Timber.i("Found contact picture uri %s", uriOptional)
                    loadPictureToCheckbox(uriOptional.value, fallbackDrawable)
                }
            }, { error ->
                Timber.w(error, "Contact picture lookup failed")
            })
        } else {
            Timber.i("Found cached contact picture uri %s", uri)
            loadPictureToCheckbox(uri, fallbackDrawable)
        }
    }

    private fun loadPictureToCheckbox(uri: Uri, fallbackDrawable: Drawable) {
        // The picture is circle-cropped and sized to contactBadgeSize in both dimensions. It loads
        // into contactBadgeView.frontImage, the same target that disposeResources clears, with the
        // character drawable as placeholder and error image.
        val options = Glide.with(contactBadgeView).load(uri).circleCrop().dontAnimate().placeholder(fallbackDrawable).error(fallbackDrawable)
        options.override(contactBadgeSize, contactBadgeSize).into(contactBadgeView.frontImage)
    }

    /**
     * Uses substring matching, so any pgpType containing either marker counts as encrypted and
     * null counts as not encrypted. For example, "pgp/mime" gives true and "" gives false.
     */
    private fun isMailEncrypted(pgpType: String?): Boolean =
        pgpType != null && (pgpType.contains(PGP_INLINE) || pgpType.contains(PGP_MIME))

    private companion object {
        const val PGP_MIME = "pgp/mime"
        private const val PGP_INLINE = "pgp/inline"
    }
}
