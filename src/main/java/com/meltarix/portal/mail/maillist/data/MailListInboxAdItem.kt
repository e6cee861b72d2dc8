/*
 * Pairs a mail list row, which supplies id, account, folder and mail type, with inbox ad content
 * and images so the ad can sit among mails. The companion factory builds it, and the base class
 * starts it unselected.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.database.room.entities.MailListEntity

/**
 * contactColor is mutable and the factory leaves it at 0, so callers set it after construction.
 */
data class MailListInboxAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val uuid: String,
    val optOutUri: String,
    val iconUri: String,
    val subject: String,
    val previewText: String,
    val isRead: Boolean,
    val sender: String,
    val avatarIconUri: String,
    var contactColor: Int = 0,
    val isFallback: Boolean,
    val images: List<InboxAdImage>
) : MailListItem(id, false), MailListContentItem {
    companion object {
        /**
         * isFallback and images are passed by name because contactColor, which has a default,
         * comes before them.
         */
        fun from(adWithImages: InboxAdWithImages, mailListItem: MailListEntity) =
            MailListInboxAdItem(
                mailListItem.id,
                mailListItem.accountId,
                mailListItem.folderId,
                mailListItem.mailType,
                adWithImages.inboxAdData.uuid,
                adWithImages.inboxAdData.optoutUrl,
                adWithImages.inboxAdData.iconUrl,
                adWithImages.inboxAdData.subject,
                adWithImages.inboxAdData.preview,
                adWithImages.inboxAdData.isRead,
                adWithImages.inboxAdData.sender,
                adWithImages.inboxAdData.avatarIconUri,
                isFallback = adWithImages.inboxAdData.isFallback,
                images = adWithImages.images
            )
    }
}
