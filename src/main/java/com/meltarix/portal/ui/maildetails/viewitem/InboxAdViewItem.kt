package com.meltarix.portal.ui.maildetails.viewitem

import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.model.Folder

/**
 * An inbox ad opened in the mail view: its texts, the page shown as its body (contentUrl) and
 * the data its tracking needs. The mail view reads some fields under the names of a mail's
 * header (mailId, type, promoText, bodyUrl ...); an ad has no attachments.
 */
data class InboxAdViewItem(
    val id: Long,
    val folder: Folder,
    val subject: String,
    val viewed: Boolean,
    val headerString: String,
    val sender: String,
    val senderIconUrl: Optional<String?>,
    val contentUrl: String,
    val avatarIconUri: String,
    val mailType: String,
    val campaignId: String,
    val bannerId: String,
    val position: Int
) {
    val mailId: Long get() = id
    val type: String get() = mailType
    val promoText: String get() = headerString
    val avatarUrl: String get() = avatarIconUri
    val sealUrl: Optional<String?> get() = senderIconUrl
    val bodyUrl: String get() = contentUrl
    val hasAttachment: Boolean get() = false
}
