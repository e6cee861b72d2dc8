/*
 * Turns a stored Mail into the view items of the mail detail screen: fromMailToMailViewItem builds
 * a MailViewItem from the mail, its folder, the non-inline attachment count, contact badge and
 * trusted-sender data, and fromMailToInboxAdViewItem builds an InboxAdViewItem from a mail plus
 * its ad data. Address fields are parsed by AddressWrapper and passed through FishyDomainModifier
 * before display, and an empty sender or subject falls back to string resources. Body validity
 * comes from the stored download state and the local body file.
 */
package com.meltarix.portal.ui.maildetails

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.maildetails.viewitem.InboxAdViewItem
import com.meltarix.portal.ui.maildetails.viewitem.MailViewItem
import com.meltarix.portal.ui.main.FishyDomainModifier

import dagger.Reusable

import de.web.mobile.android.mail.R

import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import timber.log.Timber

@Reusable
class MailViewItemConverter(
        private val attachmentRepository: AttachmentRepository,
        private val context: Context,
        private val addressWrapper: AddressWrapper,
        private val contactBadgeHelper: ContactBadgeHelper,
        private val trustedDialogRepo: TrustedDialogRepo,
        private val tracker: Tracker,
        private val smartHeaderTypeProvider: SmartHeaderTypeProvider,
        private val encryptedMailDecider: EncryptedMailDecider
        ) {

    /**
     * Needs a non-null folder and a non-null bodyDownloaded, since both are unwrapped with !!
     * below and throw NullPointerException otherwise; isTrusted, by contrast, falls back to false
     * when null.
     */
    fun fromMailToMailViewItem(mail: Mail, folder: Folder?): MailViewItem {

        val date = Date(mail.internalDate)
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault())

        // The sender goes through FishyDomainModifier first; an empty or null result shows the
        // localized no-sender text instead.
        val fromName = extractString(FishyDomainModifier.modifyDomainIfNeeded(mail.from), context.getString(R.string.general_no_sender))
        val toOptional = createOptionalFromAddress(mail.to)
        val nonInlineAttachmentsCount = attachmentRepository.getNonInlineAttachmentsCountBlocking(mail.id)
        val localBodyUri = mail.localBodyUri

        val folderType = FolderHelper.getFolderType(folder)

        // Drafts count as sent here, so in both folder types the contact badge is based on the
        // recipient string rather than the sender name.
        val isSent = folderType == FolderTypes.FOLDER_TYPE_SENT || folderType == FolderTypes.FOLDER_TYPE_DRAFTS
        val badgeString = if (isSent) toOptional.value else fromName
        val badgeId = contactBadgeHelper.extractBadgeIdentifier(mail.trustedLogoId, badgeString)

        val contactPictureOptional = contactBadgeHelper.createContactPictureOptional(badgeId,
                trustedDialogRepo.createTrustedConfiguration(mail))
        // Unlike fromName, the raw sender field is used without FishyDomainModifier, with the same
        // no-sender fallback.
        val senderNotFriendly = extractString(mail.sender, context.getString(R.string.general_no_sender))

        val ccOptional = createOptionalFromAddress(mail.cc)
        val bccOptional = createOptionalFromAddress(mail.bcc)

        // Attachments are flagged when either the mail's own flag is set or the repository counts
        // at least one non-inline attachment, e.g. hasAttachments false with a count of 2 still
        // gives true.
        val item = MailViewItem(fromName, senderNotFriendly, createReplyToOptional(mail), ccOptional, bccOptional,
                toOptional,
                extractString(mail.subject, context.getString(R.string.general_no_subject)),
                dateFormat.format(date),
                mail.hasAttachments || nonInlineAttachmentsCount > 0,
                nonInlineAttachmentsCount, mail.id, folder!!,
                mail.accountId, mail.uid, if (mail.isTrusted != null) mail.isTrusted!! else false, mail.bodyDownloaded!!,
                isMailBodyDownloadedAndValid(mail, localBodyUri),
                mail.hasImages, mail.isUnread, mail.isStarred,
                encryptedMailDecider.isEncryptedMail(mail.pgpType, localBodyUri),
                createUrlOptional(mail.sealUri), createUrlOptional(mail.trustedLogo), createPriorityOptional(mail),
                mail.dispositionNotificationExpected, false, contactPictureOptional,
                contactBadgeHelper.generateContactColor(mail.from),
                smartHeaderTypeProvider.byMail(mail),
                mail.newsletterUnsubscribeUri,
                mail.isOneClickNewsletterUnsubscription,
                trustedDialogRepo.createTrustedConfiguration(mail),
                isReplyAllPreferred(mail.to, mail.cc),
                mail.trustedLogoId,
                mail.trustedCheckId)

        Timber.d("MailId: ${mail.id} MailItem: $mail Converted MailViewItem: $item")
        return item
    }

    /**
     * Counts parsed addresses across To and Cc together; reply-all is preferred from two on, e.g.
     * one To plus one Cc gives 2 and true, while a single To with empty Cc gives 1 and false.
     */
    private fun isReplyAllPreferred(to: String?, cc: String?): Boolean {
        var addressCount = 0

        if (!to.isNullOrEmpty()) {
            addressCount += addressWrapper.parseUnencoded(to).size
        }
        if (!cc.isNullOrEmpty()) {
            addressCount += addressWrapper.parseUnencoded(cc).size
        }
        return addressCount > 1
    }

    fun isEncryptedMail(mail: Mail) =
            encryptedMailDecider.isEncryptedMail(mail.pgpType, mail.localBodyUri)

    /**
     * Returns defaultValue when StringUtils.isEmpty reports the field empty, otherwise the field
     * itself.
     */
    private fun extractString(field: String?, defaultValue: String) =
            if (!StringUtils.isEmpty(field)) field!! else defaultValue

    /**
     * Checks in order: state 0 without display parts is valid with no file needed, state 5 is
     * never valid, and any other case depends on whether a file exists at the local body URI's
     * path; a missing URI or one without a path gives false.
     */
    private fun isMailBodyDownloadedAndValid(mail: Mail, bodyUriString: String?): Boolean {
        if (mail.bodyDownloaded != null && mail.bodyDownloaded == 0 &&
                !mail.hasDisplayParts) {

            return true
        } else if (mail.bodyDownloaded != null && mail.bodyDownloaded == 5) {
            return false
        }

        if (!StringUtils.isEmpty(bodyUriString)) {
            val bodyUri = Uri.parse(bodyUriString)
            // here just for NPE safety on next statement.
            if (bodyUri == null || bodyUri.path == null) {
                return false
            }

            val bodyFile = File(bodyUri.path)
            val exists = bodyFile.exists()

            // State 0 gets here only when the mail has display parts; a file on disk then
            // contradicts the stored state, so the mismatch is sent to the tracker, yet the
            // existing file still counts as valid.
            if (mail.bodyDownloaded != null && mail.bodyDownloaded == 0 &&
                    exists) {

                tracker.callTracker(mail.accountId, MailTrackerSections.BODY_DOWNLOAD_FAILED,
                        "errtype=DatabaseInconsistent_body_file_present_but_mail_body_empty_state")

                return exists
            } else {
                return exists
            }
        }
        return false
    }

    /**
     * Reply-To is shown only when non-empty and different from From, e.g. replyTo equal to from
     * gives empty; a shown value goes through FishyDomainModifier and must not come back null
     * because of the !!.
     */
    private fun createReplyToOptional(mail: Mail) =
            if (StringUtils.isEmpty(mail.replyTo) || TextUtils.equals(mail.from, mail.replyTo)) {
                Optional.empty()
            } else {
                Optional.of<String>(FishyDomainModifier.modifyDomainIfNeeded(mail.replyTo)!!)
            }

    /**
     * Wraps any nullable string, not only seal URIs; it also serves the trusted logo and the ad
     * icon URL.
     */
    private fun createUrlOptional(sealUri: String?) = Optional.ofNullable(sealUri)
    /**
     * Priority 1 maps to the important icon and 5 to the unimportant icon; null and every other
     * value give no icon.
     */
    private fun createPriorityOptional(mail: Mail): Optional<Int> {
        return when {
            mail.priority != null && mail.priority == 1 -> Optional.of(R.drawable.ic_mail_list_important)
            mail.priority != null && mail.priority == 5 -> Optional.of(R.drawable.ic_mail_list_unimportant)
            else -> Optional.empty()
        }
    }

    /**
     * Null or empty fields give an empty Optional; otherwise each parsed address goes through
     * FishyDomainModifier, a null result is kept as an empty string, and the list is handed to
     * getFriendlyNames for the displayed text.
     */
    private fun createOptionalFromAddress(addressField: String?): Optional<String> =
            if (addressField.isNullOrEmpty()) {
                Optional.empty()
            } else {
                val addresses = addressWrapper.parseUnencoded(addressField)
                val addressList = ArrayList<String>(addresses.size)
                for (address in addresses) {
                    addressList.add(FishyDomainModifier.modifyDomainIfNeeded(address.toString()).orEmpty())
                }
                Optional.of(addressWrapper.getFriendlyNames(addressList))
            }

    /**
     * Ad items are always built as unviewed and placed in the mail's folder by id; mail.mailType
     * must be non-null.
     */
    fun fromMailToInboxAdViewItem(mail: Mail, inboxAdData: InboxAdData): InboxAdViewItem {

        val headerString = context.getString(R.string.advertisement_label)
        val sender = if (StringUtils.isEmpty(inboxAdData.sender)) {
            context.getString(R.string.general_no_sender)
        } else {
            inboxAdData.sender
        }

        val avatarIconUri = Optional.empty<String?>()

        // The icon URL is used only when the ad has no avatar URI; with one, senderIconUrl stays
        // empty and the avatar is passed separately as avatarIconUri.
        val senderIconUrl = if (StringUtils.isEmpty(inboxAdData.avatarIconUri)) {
            createUrlOptional(inboxAdData.iconUrl)
        } else {
            avatarIconUri
        }

        return InboxAdViewItem(
                id = mail.id,
                folder = Folder.withFolderId(mail.folderId, false),
                subject = inboxAdData.subject,
                viewed = false,
                headerString = headerString,
                sender = sender,
                senderIconUrl = senderIconUrl,
                contentUrl = inboxAdData.contentUrl,
                avatarIconUri = inboxAdData.avatarIconUri,
                mailType = mail.mailType!!,
                campaignId = inboxAdData.campaignId,
                bannerId = inboxAdData.bannerId,
                position = inboxAdData.position)
    }
}
