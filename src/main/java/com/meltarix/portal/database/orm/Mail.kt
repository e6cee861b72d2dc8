package com.meltarix.portal.database.orm

import com.meltarix.portal.android.mail.trusteddialog.TrustedMail

/**
 * A stored mail as the app's logic sees it, read from a mail row (MailConverter) or a Room entity
 * (toMail). [id] is the local row id, [uid] the server's uid and [localBodyUri] where the body
 * lies on this device (the body column). Equal when all columns are equal.
 */
data class Mail(
    val mailId: Long,
    val remoteMailUid: String,
    val folderId: Long,
    val accountId: Long,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val replyTo: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val date: Long?,
    val internalDate: Long,
    val priority: Int?,
    val dispositionNotificationExpected: Boolean,
    val text: String?,
    val preview: String?,
    val hasAttachments: Boolean,
    val hasNonInlineAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val syncStatus: Int?,
    val isSynced: Boolean,
    val isVisible: Boolean = true,
    val isHidden: Int?,
    override val sealUri: String?,
    override val trustedLogo: String?,
    val isTrusted: Boolean,
    override val trustedLogoId: String?,
    override val trustedCheckId: String?,
    val shouldShowPictures: Boolean,
    val bodyDownloaded: Int?,
    val mailBodyUri: String?,
    val pgpType: String?,
    val hasImages: Boolean,
    val hasHtmlDisplayPart: Boolean,
    val hasDisplayParts: Boolean,
    val mailType: String?,
    val newsletterUnsubscribeUri: String?,
    val isOneClickNewsletterUnsubscription: Boolean,
    val previewDownloaded: Int = 0
) : TrustedMail {
    val id: Long get() = mailId

    val uid: String get() = remoteMailUid

    val localBodyUri: String? get() = text
}
