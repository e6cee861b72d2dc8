/*
 * Holds one mail's list row as mutable properties: header fields, status flags, download state,
 * trust and newsletter data, and its folder's name and type. The class is open, but equality
 * requires both objects to have the exact same runtime class, so a subclass instance never equals
 * a base instance. Subject, sender, dates, addresses and URIs are left out of equals and hashCode,
 * so two rows that differ only in those fields count as equal.
 */
package com.meltarix.portal.android.database.room.entities

open class MailListEntity(
    var id: Long = 0,
    var remoteMailUid: String,
    var folderId: Long,
    var accountUid: String,
    var accountId: Long,
    var subject: String?,
    var sender: String,
    var from: String?,
    var replyTo: String?,
    var to: String?,
    var cc: String?,
    var bcc: String?,
    var date: Long?,
    var internalDate: Long = 0,
    var priority: Int?,
    var dispositionNotificationExpected: Boolean = false,
    var bodyUri: String?,
    var preview: String?,
    var hasAttachments: Boolean = false,
    var hasNonInlineAttachments: Boolean = false,
    var isUnread: Boolean = false,
    var isForwarded: Boolean = false,
    var isAnswered: Boolean = false,
    var isStarred: Boolean = false,
    var syncStatus: Int,
    var isSynced: Boolean = false,
    var isVisible: Boolean = false,
    var isHidden: Int,
    var sealUri: String? = null,
    var trustedLogo: String? = null,
    var isTrusted: Boolean = false,
    var trustedLogoId: String? = null,
    var trustedCheckId: String? = null,
    var shouldShowPictures: Boolean = false,
    var bodyDownloaded: Int,
    var previewDownloaded: Int?,
    var mailBodyUri: String?,
    var pgpType: String?,
    var hasImages: Boolean = false,
    var hasHtmlDisplayPart: Boolean = false,
    var hasDisplayParts: Boolean = false,
    var mailType: String,
    var isOneClickNewsletterUnsubscription: Boolean = false,
    var newsletterUnsubscribeUri: String? = null,
    var folderName: String? = null,
    var folderType: String? = null,
    var isNew: Boolean = false
) {

    // Declared outside the constructor, so it is neither a constructor argument nor part of equals
    // or hashCode.
    var virtualFolderTypes: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailListEntity) return false
        // The is-check alone would accept subclasses; comparing the Java classes keeps equals
        // symmetric between this open class and any subclass.
        if (other::class.java != javaClass) return false
        // Only a subset of the fields takes part in the comparison.
        return remoteMailUid == other.remoteMailUid &&
            folderId == other.folderId &&
            folderName == other.folderName &&
            folderType == other.folderType &&
            preview == other.preview &&
            isUnread == other.isUnread &&
            isForwarded == other.isForwarded &&
            isAnswered == other.isAnswered &&
            isStarred == other.isStarred &&
            isSynced == other.isSynced &&
            isVisible == other.isVisible &&
            isHidden == other.isHidden &&
            shouldShowPictures == other.shouldShowPictures &&
            bodyDownloaded == other.bodyDownloaded &&
            previewDownloaded == other.previewDownloaded &&
            isOneClickNewsletterUnsubscription == other.isOneClickNewsletterUnsubscription
    }

    // Mixes exactly the fields that equals compares, using the usual multiply-by-31 step, so equal
    // objects always get the same hash.
    override fun hashCode(): Int {
        var result = remoteMailUid.hashCode()
        result = 31 * result + folderId.hashCode()
        // A null string contributes 0, which matches equals, where two nulls compare equal.
        result = 31 * result + (folderName?.hashCode() ?: 0)
        result = 31 * result + (folderType?.hashCode() ?: 0)
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + isForwarded.hashCode()
        result = 31 * result + isAnswered.hashCode()
        result = 31 * result + isStarred.hashCode()
        result = 31 * result + isSynced.hashCode()
        result = 31 * result + isVisible.hashCode()
        // isHidden and bodyDownloaded are plain Ints and are added directly. previewDownloaded
        // falls back to 0 when null, so null and 0 hash the same, but equals still tells them
        // apart.
        result = 31 * result + isHidden
        result = 31 * result + shouldShowPictures.hashCode()
        result = 31 * result + bodyDownloaded
        result = 31 * result + (previewDownloaded ?: 0)
        result = 31 * result + isOneClickNewsletterUnsubscription.hashCode()
        return result
    }
}
