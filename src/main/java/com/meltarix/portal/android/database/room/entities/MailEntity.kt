/*
 * Turns ContentValues rows into mail entities and patches existing ones from them, adding a
 * mutable textBody to what MailListEntity holds. toMailEntity in the companion builds a fresh
 * entity from a full set of values. updateByValues changes only the properties whose keys are
 * present and leaves the rest as they were. Both read the same storage keys, several of which
 * differ from the property names (remote_mail_uid, preview_downloaded, textbody, mailBodyURI,
 * body). Both also derive folderName from the last segment of folderPath.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues

/**
 * Every constructor parameter except textBody goes straight to MailListEntity. textBody is the
 * only property this class declares itself, and id defaults to 0.
 */
open class MailEntity(
    id: Long = 0,
    remoteMailUid: String,
    folderId: Long,
    accountUid: String,
    accountId: Long,
    subject: String?,
    sender: String,
    from: String?,
    replyTo: String?,
    to: String?,
    cc: String?,
    bcc: String?,
    date: Long?,
    internalDate: Long = 0,
    priority: Int?,
    dispositionNotificationExpected: Boolean = false,
    bodyUri: String?,
    preview: String?,
    var textBody: String?,
    hasAttachments: Boolean = false,
    hasNonInlineAttachments: Boolean = false,
    isUnread: Boolean = false,
    isForwarded: Boolean = false,
    isAnswered: Boolean = false,
    isStarred: Boolean = false,
    syncStatus: Int,
    isSynced: Boolean = false,
    isVisible: Boolean = false,
    isHidden: Int,
    sealUri: String? = null,
    trustedLogo: String? = null,
    isTrusted: Boolean = false,
    trustedLogoId: String? = null,
    trustedCheckId: String? = null,
    shouldShowPictures: Boolean = false,
    bodyDownloaded: Int,
    previewDownloaded: Int?,
    mailBodyUri: String?,
    pgpType: String?,
    hasImages: Boolean = false,
    hasHtmlDisplayPart: Boolean = false,
    hasDisplayParts: Boolean = false,
    mailType: String,
    isOneClickNewsletterUnsubscription: Boolean = false,
    newsletterUnsubscribeUri: String? = null,
    folderName: String? = null,
    folderType: String? = null,
    isNew: Boolean = false
) : MailListEntity(
    id,
    remoteMailUid,
    folderId,
    accountUid,
    accountId,
    subject,
    sender,
    from,
    replyTo,
    to,
    cc,
    bcc,
    date,
    internalDate,
    priority,
    dispositionNotificationExpected,
    bodyUri,
    preview,
    hasAttachments,
    hasNonInlineAttachments,
    isUnread,
    isForwarded,
    isAnswered,
    isStarred,
    syncStatus,
    isSynced,
    isVisible,
    isHidden,
    sealUri,
    trustedLogo,
    isTrusted,
    trustedLogoId,
    trustedCheckId,
    shouldShowPictures,
    bodyDownloaded,
    previewDownloaded,
    mailBodyUri,
    pgpType,
    hasImages,
    hasHtmlDisplayPart,
    hasDisplayParts,
    mailType,
    isOneClickNewsletterUnsubscription,
    newsletterUnsubscribeUri,
    folderName,
    folderType,
    isNew
) {
    // Applies a partial update in place. Each recognised key overwrites one property, and an
    // absent key leaves that property untouched. Keys not checked here, such as subject,
    // email_from or account_uid, are ignored. The checks don't depend on each other, so their
    // order has no effect on the result.
    fun updateByValues(values: ContentValues) {
        if (values.containsKey("hasAttachments")) {
            hasAttachments = values.getAsBoolean("hasAttachments")
        }
        if (values.containsKey("hasNonInlineAttachments")) {
            hasNonInlineAttachments =
                values.getAsBoolean("hasNonInlineAttachments")
        }
        if (values.containsKey("isUnread")) {
            isUnread = values.getAsBoolean("isUnread")
        }
        if (values.containsKey("syncStatus")) {
            syncStatus = values.getAsInteger("syncStatus")
        }
        if (values.containsKey("isAnswered")) {
            isAnswered = values.getAsBoolean("isAnswered")
        }
        if (values.containsKey("isForwarded")) {
            isForwarded = values.getAsBoolean("isForwarded")
        }
        // Keys use the storage names rather than the property names, matching what toMailEntity
        // reads, so a row from one feeds the other.
        if (values.containsKey("remote_mail_uid")) {
            remoteMailUid = values.getAsString("remote_mail_uid")
        }
        if (values.containsKey("bodyDownloaded")) {
            bodyDownloaded = values.getAsInteger("bodyDownloaded")
        }
        if (values.containsKey("preview_downloaded")) {
            previewDownloaded = values.getAsInteger("preview_downloaded")
        }
        if (values.containsKey("textbody")) {
            textBody = values.getAsString("textbody")
        }
        if (values.containsKey("preview")) {
            preview = values.getAsString("preview")
        }
        if (values.containsKey("mailBodyURI")) {
            mailBodyUri = values.getAsString("mailBodyURI")
        }
        // The body key fills bodyUri, while mailBodyURI above fills the separate mailBodyUri.
        if (values.containsKey("body")) {
            bodyUri = values.getAsString("body")
        }
        if (values.containsKey("hasImages")) {
            hasImages = values.getAsBoolean("hasImages")
        }
        if (values.containsKey("shouldShowPictures")) {
            shouldShowPictures = values.getAsBoolean("shouldShowPictures")
        }
        if (values.containsKey("isSynced")) {
            isSynced = values.getAsBoolean("isSynced")
        }
        if (values.containsKey("isStarred")) {
            isStarred = values.getAsBoolean("isStarred")
        }
        if (values.containsKey("isVisible")) {
            isVisible = values.getAsBoolean("isVisible")
        }
        if (values.containsKey("isHidden")) {
            isHidden = values.getAsInteger("isHidden")
        }
        if (values.containsKey("folderId")) {
            folderId = values.getAsLong("folderId")
        }
        if (values.containsKey("dispositionNotificationExpected")) {
            dispositionNotificationExpected = values.getAsBoolean("dispositionNotificationExpected")
        }
        if (values.containsKey("folderPath")) {
            // the folder name is the last segment of the folder path
            val path = values.getAsString("folderPath") ?: ""
            // For example, "INBOX/Archive" gives "Archive" and "Archive" gives itself. A trailing
            // slash, as in "a/b/", gives "". A null path becomes "", so folderName ends up ""
            // rather than null.
            folderName = path.split("/").last()
        }
        if (values.containsKey("folderType")) {
            // Unlike toMailEntity, which keeps null, a null folderType here is stored as "".
            folderType = values.getAsString("folderType") ?: ""
        }
        if (values.containsKey("isNew")) {
            isNew = values.getAsBoolean("isNew")
        }
    }

    // Pairs each constant with a string form; only MIME is defined, with value "pgp/mime".
    enum class PgpType(val value: String) {
        MIME("pgp/mime")
    }

    // Because toMailEntity is a member extension of the companion, callers must bring it into
    // scope, for example by importing MailEntity.Companion.toMailEntity.
    companion object{

        /**
         * Builds a new entity whose id keeps its default of 0 and whose folderName follows the
         * same last-segment rule as updateByValues. Keys read without a fallback, such as
         * remote_mail_uid, folderId, account_uid, internalDate, syncStatus, bodyDownloaded,
         * isUnread and isNew, must hold non-null values, since a null would reach a non-null
         * parameter. Missing optional keys fall back: priority to -1, isHidden and
         * preview_downloaded to 0, sender to "", and mailType to "email". The trusted key fills
         * isTrusted.
         */
        fun ContentValues.toMailEntity(): MailEntity = MailEntity(
            remoteMailUid = getAsString("remote_mail_uid"),
            folderId = getAsLong("folderId"),
            folderName = (getAsString("folderPath") ?: "").split("/").last(),
            folderType = getAsString("folderType"),
            accountUid = getAsString("account_uid"),
            accountId = getAsLong("account_id"),
            subject = getAsString("subject"),
            sender = getAsString("sender") ?: "",
            from = getAsString("email_from"),
            replyTo = getAsString("replyTo"),
            to = getAsString("email_to"),
            cc = getAsString("cc"),
            bcc = getAsString("bcc"),
            date = getAsLong("date"),
            internalDate = getAsLong("internalDate"),
            priority = getAsInteger("priority") ?: -1,
            dispositionNotificationExpected = getAsBoolean("dispositionNotificationExpected") ?: false,
            bodyUri = getAsString("body"),
            preview = getAsString("preview"),
            textBody = getAsString("textbody"),
            hasAttachments = getAsBoolean("hasAttachments"),
            hasNonInlineAttachments = getAsBoolean("hasNonInlineAttachments") ?: false,
            isUnread = getAsBoolean("isUnread"),
            isForwarded = getAsBoolean("isForwarded"),
            isAnswered = getAsBoolean("isAnswered"),
            isStarred = getAsBoolean("isStarred"),
            syncStatus = getAsInteger("syncStatus"),
            isSynced = getAsBoolean("isSynced"),
            isVisible = getAsBoolean("isVisible"),
            isHidden = getAsInteger("isHidden") ?: 0,
            sealUri = getAsString("sealUri"),
            trustedLogo = getAsString("trustedLogo"),
            isTrusted = getAsBoolean("trusted") ?: false,
            trustedLogoId = getAsString("trustedLogoId"),
            trustedCheckId = getAsString("trustedCheckId"),
            shouldShowPictures = getAsBoolean("shouldShowPictures") ?: false,
            bodyDownloaded = getAsInteger("bodyDownloaded"),
            previewDownloaded = getAsInteger("preview_downloaded") ?: 0,
            mailBodyUri = getAsString("mailBodyURI"),
            pgpType = getAsString("pgpType"),
            hasImages = getAsBoolean("hasImages") ?: false,
            hasHtmlDisplayPart = getAsBoolean("hasHtmlDisplayPart") ?: false,
            hasDisplayParts = getAsBoolean("hasDisplayParts") ?: false,
            mailType = getAsString("mailType") ?: "email",
            isOneClickNewsletterUnsubscription = getAsBoolean("isOneClickNewsletterUnsubscription") ?: false,
            newsletterUnsubscribeUri = getAsString("newsletterUnsubscribeUri"),
            isNew = getAsBoolean("isNew")
        )
    }
}
