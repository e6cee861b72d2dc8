/*
 * Defines the mail column names as constants and assembles them into three ready-made column lists
 * for SELECT statements. Several property names differ from their column strings, so queries
 * should use the constants rather than retyping names. allFields is built from
 * allFieldsWithoutTextBody, so those two stay in step automatically.
 * allFieldsWithoutSubjectAndPreview is written out by hand, so it must be edited separately
 * whenever a column is added or renamed.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object MailContract {
    const val bodyDownloaded = "bodyDownloaded"
    const val date = "date"
    const val dispositionNotificationExpected = "dispositionNotificationExpected"
    const val folderId = "folderId"
    const val folderPath = "folderPath"
    const val folderType = "folderType"
    /**
     * The column is email_from, not from; a bare from is an SQL keyword and would need quoting in
     * a query, and the same applies to to and email_to below.
     */
    const val from = "email_from"
    /**
     * Property localBodyUri maps to the column body, which is distinct from the mailBodyURI column
     * named by mailBodyUri.
     */
    const val localBodyUri = "body"
    const val id = "_id"
    const val isSynced = "isSynced"
    const val preview = "preview"
    const val previewDownloaded = "preview_downloaded"
    const val priority = "priority"
    const val remoteMailUid = "remote_mail_uid"
    const val replyTo = "replyTo"
    const val sender = "sender"
    const val shouldShowPictures = "shouldShowPictures"
    const val subject = "subject"
    const val to = "email_to"
    const val internalDate = "internalDate"
    const val accountId = "account_id"
    const val accountUid = "account_uid"
    const val cc = "cc"
    const val bcc = "bcc"
    const val mailBodyUri = "mailBodyURI"
    const val hasAttachments = "hasAttachments"
    const val hasNonInlineAttachments = "hasNonInlineAttachments"
    const val isUnread = "isUnread"
    const val isForwarded = "isForwarded"
    const val isAnswered = "isAnswered"
    const val isStarred = "isStarred"
    const val isVisible = "isVisible"
    const val isHidden = "isHidden"
    const val sealUri = "sealUri"
    const val isTrusted = "trusted"
    /**
     * The column name is trusted, without the is prefix the property carries.
     */
    const val pgpType = "pgpType"
    const val syncStatus = "syncStatus"
    const val trustedLogo = "trustedLogo"
    const val trustedLogoId = "trustedLogoId"
    const val trustedCheckId = "trustedCheckId"
    const val hasImages = "hasImages"
    const val hasHtmlDisplayPart = "hasHtmlDisplayPart"
    const val hasDisplayParts = "hasDisplayParts"
    const val mailType = "mailType"
    const val isOneClickNewsletterUnsubscription = "isOneClickNewsletterUnsubscription"
    const val newsletterUnsubscribeUri = "newsletterUnsubscribeUri"
    const val isNew = "isNew"
    const val textBody = "textbody"

    /**
     * Parsed from a bare path, so the Uri has no scheme or authority.
     */
    internal val MAIL_URI = Uri.parse("/mail")

    /**
     * Every column is prefixed with mail_extended_view., so this list only works in queries
     * reading from that view. It omits subject, preview and textBody, which a caller must select
     * separately if needed. Apart from those omissions, the order matches
     * allFieldsWithoutTextBody.
     */
    const val allFieldsWithoutSubjectAndPreview = "mail_extended_view.$id, mail_extended_view.$remoteMailUid, " +
            "mail_extended_view.$folderId, mail_extended_view.$folderPath, mail_extended_view.$folderType, " +
            "mail_extended_view.$accountId, mail_extended_view.$accountUid, " +
            "mail_extended_view.$sender, mail_extended_view.$from, mail_extended_view.$replyTo, " +
            "mail_extended_view.$to, mail_extended_view.$cc, mail_extended_view.$bcc, " +
            "mail_extended_view.$date, mail_extended_view.$internalDate, mail_extended_view.$priority, " +
            "mail_extended_view.$dispositionNotificationExpected, " +
            "mail_extended_view.$localBodyUri, mail_extended_view.$hasAttachments, " +
            "mail_extended_view.$hasNonInlineAttachments, mail_extended_view.$isUnread, " +
            "mail_extended_view.$isForwarded, mail_extended_view.$isAnswered, mail_extended_view.$isStarred, " +
            "mail_extended_view.$syncStatus, mail_extended_view.$isSynced, " +
            "mail_extended_view.$isVisible, mail_extended_view.$isHidden, " +
            "mail_extended_view.$sealUri, mail_extended_view.$trustedLogo, mail_extended_view.$isTrusted, " +
            "mail_extended_view.$trustedLogoId, " +
            "mail_extended_view.$trustedCheckId, mail_extended_view.$shouldShowPictures, " +
            "mail_extended_view.$bodyDownloaded, " +
            "mail_extended_view.$previewDownloaded, " +
            "mail_extended_view.$mailBodyUri, " +
            "mail_extended_view.$pgpType, " +
            "mail_extended_view.$hasImages, " +
            "mail_extended_view.$hasHtmlDisplayPart, " +
            "mail_extended_view.$hasDisplayParts, " +
            "mail_extended_view.$mailType, " +
            "mail_extended_view.$isOneClickNewsletterUnsubscription, " +
            "mail_extended_view.$newsletterUnsubscribeUri, " +
            "mail_extended_view.$isNew"

    /**
     * Unqualified list in the same order as the qualified one, but it includes subject after
     * accountUid and preview after localBodyUri. It leaves out only textBody.
     */
    const val allFieldsWithoutTextBody = "$id, $remoteMailUid, " +
            "$folderId, $folderPath, $folderType, " +
            "$accountId, $accountUid, " +
            "$subject, $sender, $from, $replyTo, " +
            "$to, $cc, $bcc, " +
            "$date, $internalDate, $priority, $dispositionNotificationExpected, " +
            "$localBodyUri, $preview, $hasAttachments, $hasNonInlineAttachments, " +
            "$isUnread, $isForwarded, $isAnswered, $isStarred, " +
            "$syncStatus, $isSynced, $isVisible, $isHidden, " +
            "$sealUri, $trustedLogo, $isTrusted, $trustedLogoId, " +
            "$trustedCheckId, $shouldShowPictures, " +
            "$bodyDownloaded, " +
            "$previewDownloaded, " +
            "$mailBodyUri, " +
            "$pgpType, " +
            "$hasImages, " +
            "$hasHtmlDisplayPart, " +
            "$hasDisplayParts, " +
            "$mailType, " +
            "$isOneClickNewsletterUnsubscription, " +
            "$newsletterUnsubscribeUri, " +
            "$isNew"

    /**
     * Adds textBody as the last column, so this list is the one without it plus one trailing
     * column. As a const val it is concatenated at compile time.
     */
    const val allFields = "$allFieldsWithoutTextBody, $textBody"
}
