package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties

/**
 * Google native inbox ad row in the mail list; the ad itself is loaded and cached by the loader
 * under the row's uuid.
 */
data class MailListGoogleInboxAdItem(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val googleInboxAdLoader: GoogleInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {
    companion object {
        fun from(
            properties: PibaAdProperties,
            googleInboxAdLoader: GoogleInboxAdLoader
        ) = properties.run {
            MailListGoogleInboxAdItem(
                accountId = accountId,
                folderId = folderId,
                mailType = mailType,
                id = mailDbEntityId,
                uuid = uuid,
                adUnitId = adUnitId,
                googleInboxAdLoader = googleInboxAdLoader,
                showVisuals = showVisuals
            )
        }
    }
}
