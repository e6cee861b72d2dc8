/*
 * Builds the row model for one mail in the mail list from either a raw database Cursor or a Room
 * MailListEntity. Both factories copy header fields, status flags and trust fields into the same
 * constructor, then differ in what they add. The cursor path takes the folder type as an argument
 * and records the preview download state. The entity path derives a short folder name, the folder
 * type and a list of virtual folder types from the entity. Selection, contact, attachment and
 * trusted-display state are mutable and are filled in after construction.
 */
package com.meltarix.portal.mail.maillist.data

import android.database.Cursor
import android.net.Uri
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.trusteddialog.TrustedMail
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * The id and isSelected values are handed to the MailListItem constructor, and several properties
 * override members of MailListContentItem and TrustedMail. Because this is a data class, equals,
 * hashCode, copy and toString cover only these primary-constructor properties.
 */
data class MailListMailItem(
        override val id: Long,
        override val uuid: String?,
        override val folderId: Long,
        override val accountId: Long,
        val subject: String?,
        val sender: String?,
        val from: String?,
        val replyTo: String?,
        val to: String?,
        val cc: String?,
        val bcc: String?,
        val internalDate: Long,
        val priority: Int,
        val preview: String?,
        val hasAttachments: Boolean,
        val isUnread: Boolean,
        val isForwarded: Boolean,
        val isAnswered: Boolean,
        val isStarred: Boolean,
        override val trustedLogoId: String?,
        val syncStatus: Int,
        override val sealUri: String?,
        override val trustedLogo: String?,
        val pgpType: String?,
        override val mailType: String?,
        var mailFolderName: String? = "",
        var previewDownloaded: Int = 0,
        override var isSelected: Boolean = false,
        var contactUri: Uri? = null,
        var contactColor: Int = 0,
        var mailFolderExpiryDays: Int = 0,
        var trustedConfiguration: TrustedConfiguration = TrustedConfiguration(),
        val mailFolderType: String = "",
        override val trustedCheckId: String?,
        var virtualFolderTypes: List<Int>? = null
): MailListItem(id, isSelected), Cloneable, MailListContentItem, TrustedMail {

    /**
     * The getter returns the stored list only when hasAttachments is true. Since hasAttachments is
     * a val, a mail built with it false always reads an empty list, even after two attachment
     * items are assigned here.
     */
    var attachments: List<MailListAttachmentView.DataItem> = listOf()
        get() {
            return if (hasAttachments) field else listOf()
        }

    /**
     * These properties sit outside the primary constructor, so data-class equality and copy()
     * ignore them and a copy starts again from these defaults.
     */
    var isSchemaOrgMail: Boolean = false
    var trustedImages: List<String> = listOf()
    var discountOffers: List<TrustedDialogDiscountOfferEntity> = listOf()
    var showTrustedImage = false

    /**
     * super<MailListItem> picks the parent's clone explicitly because the class has several
     * supertypes. The cast assumes that clone returns an object of this runtime class.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): MailListMailItem {
        return super<MailListItem>.clone() as MailListMailItem
    }

    companion object {
        @JvmStatic
        fun from(cursor: Cursor, folderType: String): MailListMailItem {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
            // The remote mail uid column fills the uuid property.
            val remoteMailUid = cursor.getString(cursor.getColumnIndexOrThrow("remote_mail_uid"))
            val folderId = cursor.getLong(cursor.getColumnIndexOrThrow("folderId"))
            val accountId = cursor.getLong(cursor.getColumnIndexOrThrow("account_id"))
            val subject = cursor.getString(cursor.getColumnIndexOrThrow("subject"))
            val sender = cursor.getString(cursor.getColumnIndexOrThrow("sender"))
            val from = cursor.getString(cursor.getColumnIndexOrThrow("email_from"))
            val replyTo = cursor.getString(cursor.getColumnIndexOrThrow("replyTo"))
            val to = cursor.getString(cursor.getColumnIndexOrThrow("email_to"))
            val cc = cursor.getString(cursor.getColumnIndexOrThrow("cc"))
            val bcc = cursor.getString(cursor.getColumnIndexOrThrow("bcc"))
            val internalDate = cursor.getLong(cursor.getColumnIndexOrThrow("internalDate"))
            val priority = cursor.getInt(cursor.getColumnIndexOrThrow("priority"))
            val preview = cursor.getString(cursor.getColumnIndexOrThrow("preview"))
            // A flag is true only when the stored integer is exactly 1. A stored 2 or -1 reads as
            // false.
            val hasAttachments = cursor.getInt(cursor.getColumnIndexOrThrow("hasAttachments")) == 1
            val isUnread = cursor.getInt(cursor.getColumnIndexOrThrow("isUnread")) == 1
            val isForwarded = cursor.getInt(cursor.getColumnIndexOrThrow("isForwarded")) == 1
            val isAnswered = cursor.getInt(cursor.getColumnIndexOrThrow("isAnswered")) == 1
            val isStarred = cursor.getInt(cursor.getColumnIndexOrThrow("isStarred")) == 1
            val syncStatus = cursor.getInt(cursor.getColumnIndexOrThrow("syncStatus"))
            val trustedLogoId = cursor.getString(cursor.getColumnIndexOrThrow("trustedLogoId"))
            val trustedCheckId = cursor.getString(cursor.getColumnIndexOrThrow("trustedCheckId"))
            val sealUri = cursor.getString(cursor.getColumnIndexOrThrow("sealUri"))
            val trustedLogo = cursor.getString(cursor.getColumnIndexOrThrow("trustedLogo"))
            val pgpType = cursor.getString(cursor.getColumnIndexOrThrow("pgpType"))
            val mailType = cursor.getString(cursor.getColumnIndexOrThrow("mailType"))
            // Only this factory sets previewDownloaded; items built from an entity keep the
            // default 0.
            val previewDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow("preview_downloaded"))

            // Named arguments are needed after mailType because defaulted parameters such as
            // mailFolderName sit between it and the values passed here.
            return MailListMailItem(
                    id,
                    remoteMailUid,
                    folderId,
                    accountId,
                    subject,
                    sender,
                    from,
                    replyTo,
                    to,
                    cc,
                    bcc,
                    internalDate,
                    priority,
                    preview,
                    hasAttachments,
                    isUnread,
                    isForwarded,
                    isAnswered,
                    isStarred,
                    trustedLogoId,
                    syncStatus,
                    sealUri,
                    trustedLogo,
                    pgpType,
                    mailType,
                    previewDownloaded = previewDownloaded,
                    mailFolderType = folderType,
                    trustedCheckId = trustedCheckId
            )
        }

        fun from(mailEntity: MailListEntity): MailListMailItem {
            val id = mailEntity.id
            val remoteMailUid = mailEntity.remoteMailUid
            val folderId = mailEntity.folderId
            val accountId = mailEntity.accountId
            val subject = mailEntity.subject
            val sender = mailEntity.sender
            val from = mailEntity.from
            val replyTo = mailEntity.replyTo
            val to = mailEntity.to
            val cc = mailEntity.cc
            val bcc = mailEntity.bcc
            val internalDate = mailEntity.internalDate
            // The non-null assertion throws NullPointerException when the entity's priority is
            // null.
            val priority = mailEntity.priority!!
            val preview = mailEntity.preview
            val hasAttachments = mailEntity.hasAttachments
            val isUnread = mailEntity.isUnread
            val isForwarded = mailEntity.isForwarded
            val isAnswered = mailEntity.isAnswered
            val isStarred = mailEntity.isStarred
            val trustedLogoId = mailEntity.trustedLogoId
            val syncStatus = mailEntity.syncStatus
            val sealUri = mailEntity.sealUri
            val trustedLogo = mailEntity.trustedLogo
            val pgpType = mailEntity.pgpType
            val mailType = mailEntity.mailType
            // Only the last path segment is kept. For example, "INBOX/Work" becomes "Work", a name
            // without a slash stays whole, and a null name becomes an empty string.
            val folderName = mailEntity.folderName?.split("/")?.last() ?: ""
            val folderType = mailEntity.folderType ?: ""
            val trustedCheckId = mailEntity.trustedCheckId
            // The stored value is split on commas and each piece is converted by FolderTypes. For
            // example, two comma-separated entries give a list of two converted values. A null
            // entity value leaves the property null.
            val virtualFolderTypes = mailEntity.virtualFolderTypes?.split(',')?.map { virtualFolderType ->
                FolderTypes.convertVirtualFolderTypeToFolderType(virtualFolderType)
            }

            // Unlike the cursor path, this call fills in the folder name and virtual folder types.
            return MailListMailItem(
                    id,
                    remoteMailUid,
                    folderId,
                    accountId,
                    subject,
                    sender,
                    from,
                    replyTo,
                    to,
                    cc,
                    bcc,
                    internalDate,
                    priority,
                    preview,
                    hasAttachments,
                    isUnread,
                    isForwarded,
                    isAnswered,
                    isStarred,
                    trustedLogoId,
                    syncStatus,
                    sealUri,
                    trustedLogo,
                    pgpType,
                    mailType,
                    mailFolderName = folderName,
                    mailFolderType = folderType,
                    trustedCheckId = trustedCheckId,
                    virtualFolderTypes = virtualFolderTypes
            )
        }
    }
}
