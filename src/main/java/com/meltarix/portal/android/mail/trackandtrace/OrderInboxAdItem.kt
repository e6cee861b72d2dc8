/*
 * Holds an inbox ad's display data (subject, preview, sender, icons, read state and images)
 * alongside the identifiers it forwards to the sealed base.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * Only id is required; every other field defaults to 0, false, an empty string or an empty list.
 */
data class OrderInboxAdItem(
    override val id: String,
    override var adId: Long = 0L,
    override val mailType: String = "",
    override var adUuid: String = "",
    override val accountUid: String = "",
    var optOutUri: String = "",
    var iconUri: String = "",
    var subject: String = "",
    var previewText: String = "",
    var isRead: Boolean = false,
    var sender: String = "",
    var avatarIconUri: String = "",
    var contactColor: Int = 0,
    var isFallback: Boolean = false,
    var images: List<InboxAdImage> = emptyList()
) : OrderAdShippable(id, adId, adUuid, mailType, accountUid)
