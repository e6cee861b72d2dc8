@file:JvmName("MailMessageInfos")

package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.database.orm.Mail

/**
 * The mail as the second tracking describes a shown mail: its server id, flags and the ids of a
 * trusted sender's check and logo.
 */
fun Mail.toMailMessageInfo(): MailMessageInfo = MailMessageInfo(
    mailId = remoteMailUid,
    isUnread = isUnread,
    isFavorite = isStarred,
    hasAttachments = hasNonInlineAttachments,
    tdCheckerId = trustedCheckId,
    tdSenderId = trustedLogoId
)
