/*
 * Maps Room MailListEntity objects into Mail values by copying properties directly, with no cursor
 * or database access; toMailList applies the single-item mapping to each element.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.database.room.entities.MailListEntity

/**
 * Most properties copy across under the same name, while the entity's id becomes mailId and its
 * bodyUri becomes text.
 */
fun MailListEntity.toMail(): Mail {
    return Mail(
            mailId = id,
            remoteMailUid = remoteMailUid,
            folderId = folderId,
            accountId = accountId,
            subject = subject,
            sender = sender,
            from = from,
            replyTo = replyTo,
            to = to,
            cc = cc,
            bcc = bcc,
            date = date,
            internalDate = internalDate,
            priority = priority,
            dispositionNotificationExpected = dispositionNotificationExpected,
            text = bodyUri,
            preview = preview,
            hasAttachments = hasAttachments,
            hasNonInlineAttachments = hasNonInlineAttachments,
            isUnread = isUnread,
            isForwarded = isForwarded,
            isAnswered = isAnswered,
            isStarred = isStarred,
            syncStatus = syncStatus,
            isSynced = isSynced,
            isHidden = isHidden,
            sealUri = sealUri,
            trustedLogo = trustedLogo,
            isTrusted = isTrusted,
            trustedLogoId = trustedLogoId,
            trustedCheckId = trustedCheckId,
            shouldShowPictures = shouldShowPictures,
            bodyDownloaded = bodyDownloaded,
            mailBodyUri = mailBodyUri,
            pgpType = pgpType,
            hasImages = hasImages,
            hasHtmlDisplayPart = hasHtmlDisplayPart,
            hasDisplayParts = hasDisplayParts,
            mailType = mailType,
            newsletterUnsubscribeUri = newsletterUnsubscribeUri,
            isOneClickNewsletterUnsubscription = isOneClickNewsletterUnsubscription,
            previewDownloaded = bodyDownloaded
    )
}

/**
 * Returns a new list in the same order, with one Mail per entity; an empty input gives an empty
 * list.
 */
fun List<MailListEntity>.toMailList(): List<Mail> {
    return map { it.toMail() }
}
