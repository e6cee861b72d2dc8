/*
 * Holds one mail row joined with its folder's path, type and sync flag, and supplies the trust
 * fields TrustedMail requires. Equality and hashing are overridden so that instances match on id
 * and uid alone, whatever the other columns hold.
 */
package com.meltarix.portal.database.orm

import com.meltarix.portal.android.mail.trusteddialog.TrustedMail

/**
 * Mail columns together with data of the folder the mail belongs to.
 */
data class ExtendedMail(
        val id: Long,
        val uid: String,
        val folderId: Long,
        val subject: String?,
        val sender: String,
        val from: String?,
        val replyTo: String?,
        val to: String?,
        val cc: String?,
        val bcc: String?,
        val date: Long?,
        val internalDate: Long,
        val priority: Int?,
        val dispositionNotificationExpected: Boolean,
        val bodyUri: String?,
        val preview: String?,
        val textBody: String?,
        val hasAttachments: Boolean,
        val hasNonInlineAttachments: Boolean,
        val isUnread: Boolean,
        val isForwarded: Boolean,
        val isAnswered: Boolean,
        val isStarred: Boolean,
        val syncStatus: Int,
        val isSynced: Boolean,
        val isVisible: Boolean,
        val isHidden: Boolean,
        override val sealUri: String?,
        override val trustedLogo: String?,
        val isTrusted: Boolean,
        override val trustedLogoId: String?,
        override val trustedCheckId: String?,
        val shouldShowPictures: Boolean,
        val bodyDownloaded: Int,
        val mailBodyUri: String?,
        val pgpType: String?,
        val hasImages: Boolean,
        val hasHtmlDisplayPart: Boolean,
        val hasDisplayParts: Boolean,
        val mailType: String,
        val newsletterUnsubscribeUri: String?,
        val isOneClickNewsletterUnsubscription: Boolean,
        val isSyncEnabled: Boolean,
        val folderPath: String,
        val folderType: Int,
        val isShopping: Boolean = false,
        val isNewsletter: Boolean = false,
        val isDating: Boolean = false,
        val isSocialMedia: Boolean = false
) : TrustedMail {

    // An updated copy of a mail, such as one with a changed isUnread, still equals the older copy
    // because only id and uid are compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null, since other?.javaClass is then null, and any object of another class.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail after the class check above.
        other as ExtendedMail

        return id == other.id && uid == other.uid
    }

    override fun hashCode(): Int {
        // Hashes only the fields equals compares, so equal objects get equal hashes. For example,
        // id 5 hashes to 5, and the result is 31*5 plus the uid hash.
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }
}
