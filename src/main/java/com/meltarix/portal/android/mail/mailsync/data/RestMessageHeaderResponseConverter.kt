/*
 * Turns one REST message header response into a stored mail row, either as a Room MailEntity or as
 * ContentValues keyed by column name. Both paths hand the message to a MessageDataExtractor and
 * read subject, addresses, dates, priority, PGP type and display-part flags from it. Flags, URIs
 * and newsletter data come straight from the response. A trusted sender's seal and logo are
 * fetched through the module adapter. The two paths write largely the same values, so a change to
 * one usually needs the same change in the other.
 */
package com.meltarix.portal.android.mail.mailsync.data

import android.content.ContentValues
import android.content.Context

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.model.Folder

import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject

/**
 * The adapter is injected through Dagger's Lazy, so it is only resolved when a trusted sender
 * first needs its icons.
 */
@Reusable
class RestMessageHeaderResponseConverter @Inject constructor(private val moduleAdapter: Lazy<MailSyncModuleAdapter>) {

    /**
     * Builds a complete entity. Optional arguments that are left out become null, except id, which
     * becomes 0, and bodyDownloaded, which becomes 5. isHidden is always 0 and mailType is always
     * email.
     */
    fun convertToMailEntity(
        id: Long? = null,
        context: Context,
        message: RestMessageHeaderResponse,
        accountId: Long,
        accountUuid: String,
        folder: Folder.ImapFolder,
        isSynced: Boolean,
        isVisible: Boolean,
        previewDownloaded: Int,
        textBody: String? = null,
        preview: String? = null,
        bodyUri: String? = null,
        bodyDownloaded: Int? = null
    ): MailEntity {
        val messageDataEntity = MessageDataExtractor(context)
        // The extractor is given the message before any extract call reads from it.
        messageDataEntity.setMessage(message)

        val trustedLogoId = messageDataEntity.extractTrustedLogoId()
        val trustedCheckId = messageDataEntity.extractTrustedCheckId()
        // The seal URI is the first element of the returned pair and the logo is the second. For a
        // sender that is not trusted, nothing is fetched and both stay null.
        val trustedMailAssets = if (message.isTrustedSender()) moduleAdapter.get().getTrustedMailIcons(accountUuid, message) else null
        val sealUri = trustedMailAssets?.first
        val trustedLogo = trustedMailAssets?.second

        val date = messageDataEntity.extractSentDate()
        // Unread is the inverse of the seen flag. syncStatus stores the ordinal of SYNCED, so
        // reordering that enum changes the stored number.
        return MailEntity(
            id = id ?: 0,
            remoteMailUid = message.mailURI,
            folderId = folder.folderId,
            accountUid = accountUuid,
            accountId = accountId,
            subject = messageDataEntity.extractSubject(),
            sender = messageDataEntity.extractSender(),
            from = messageDataEntity.extractFrom(),
            replyTo = messageDataEntity.extractReplyTo(),
            to = messageDataEntity.extractTo(),
            cc = messageDataEntity.extractCc(),
            bcc = messageDataEntity.extractBcc(),
            date = date,
            internalDate = messageDataEntity.extractInternalDate(),
            priority = messageDataEntity.extractPriority(),
            dispositionNotificationExpected = messageDataEntity.extractDispositionNotificationExpected(),
            bodyUri = bodyUri,
            preview = preview,
            textBody = textBody,
            hasAttachments = message.hasAttachments(),
            hasNonInlineAttachments = message.hasNonInlineAttachments(),
            isUnread = !message.isSeen(),
            isForwarded = message.isForwarded(),
            isAnswered = message.isReplied(),
            isStarred = message.isFlagged(),
            syncStatus = MailSyncState.SYNCED.ordinal,
            isSynced = isSynced,
            isVisible = isVisible,
            isHidden = 0,
            sealUri = sealUri,
            trustedLogo = trustedLogo,
            isTrusted = message.isTrustedSender(),
            trustedLogoId = trustedLogoId,
            trustedCheckId = trustedCheckId,
            bodyDownloaded = bodyDownloaded ?: 5,
            previewDownloaded = previewDownloaded,
            mailBodyUri = message.mailBodyURI,
            pgpType = messageDataEntity.extractPgpType(),
            hasHtmlDisplayPart = messageDataEntity.extractHasHtmlPart(),
            hasDisplayParts = messageDataEntity.extractHasDisplayParts(),
            mailType = "email",
            isOneClickNewsletterUnsubscription = message.isOneClickNewsletterUnsubscription(),
            newsletterUnsubscribeUri = message.getNewsletterUnsubscribeUri(),
            isNew = message.attribute.new
        )
    }

    /**
     * Produces the same header columns as convertToMailEntity, but as ContentValues whose keys
     * must match the database column names exactly. Id, body text, preview, body URI and mail type
     * are not included at all, and previewDownloaded goes under the key preview_downloaded.
     */
    fun fillMailHeadersContentValues(
        context: Context,
        message: RestMessageHeaderResponse,
        accountId: Long,
        accountUuid: String,
        folder: Folder.ImapFolder,
        isSynced: Boolean,
        isVisible: Boolean,
        shouldResetHidden: Boolean,
        previewDownloaded: Int
    ): ContentValues {
        val messageDataEntity = MessageDataExtractor(context)
        messageDataEntity.setMessage(message)

        val trustedLogoId = messageDataEntity.extractTrustedLogoId()
        val trustedCheckId = messageDataEntity.extractTrustedCheckId()

        val trustedMailAssets = if (message.isTrustedSender()) moduleAdapter.get().getTrustedMailIcons(accountUuid, message) else null
        val sealUri = trustedMailAssets?.first
        val trustedLogo = trustedMailAssets?.second

        val date = messageDataEntity.extractSentDate()


        return ContentValues().apply {
            put("remote_mail_uid", message.mailURI)
            put("folderId", folder.folderId)
            put("account_id", accountId)
            put("account_uid", accountUuid)
            put("subject", messageDataEntity.extractSubject())
            put("priority", messageDataEntity.extractPriority())
            put("dispositionNotificationExpected", messageDataEntity.extractDispositionNotificationExpected())
            put("sender", messageDataEntity.extractSender())
            put("email_from", messageDataEntity.extractFrom())
            put("replyTo", messageDataEntity.extractReplyTo())
            put("email_to", messageDataEntity.extractTo())
            put("cc", messageDataEntity.extractCc())
            put("bcc", messageDataEntity.extractBcc())
            put("date", date)
            put("internalDate", messageDataEntity.extractInternalDate())
            put("hasAttachments", message.hasAttachments())
            put("hasNonInlineAttachments", message.hasNonInlineAttachments())
            put("isUnread", !message.isSeen())
            put("isForwarded", message.isForwarded())
            put("isAnswered", message.isReplied())
            put("isStarred", message.isFlagged())
            put("syncStatus", MailSyncState.SYNCED.ordinal)
            put("isSynced", isSynced)
            put("isVisible", isVisible)
            put("sealUri", sealUri)
            put("trustedLogo", trustedLogo)
            put("trustedLogoId", trustedLogoId)
            put("trustedCheckId", trustedCheckId)
            put("trusted", message.isTrustedSender())
            // Fixed at 5 here, the same value the entity path uses when no bodyDownloaded is
            // passed.
            put("bodyDownloaded", 5)
            // The hidden flag is only written when shouldResetHidden is true. Otherwise the
            // isHidden key is absent from the result, unlike the entity path, which always sets it
            // to 0.
            if (shouldResetHidden) {
                put("isHidden", 0)
            }
            put("mailBodyURI", message.mailBodyURI)
            put("pgpType", messageDataEntity.extractPgpType())
            put("hasHtmlDisplayPart", messageDataEntity.extractHasHtmlPart())
            put("hasDisplayParts", messageDataEntity.extractHasDisplayParts())
            put("newsletterUnsubscribeUri", message.getNewsletterUnsubscribeUri())
            put("isOneClickNewsletterUnsubscription", message.isOneClickNewsletterUnsubscription())
            put("preview_downloaded", previewDownloaded)
            put("isNew", message.attribute.new)
        }
    }
}
