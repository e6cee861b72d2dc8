package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties

/**
 * Stands in the list for a Google inbox ad that is not loaded yet; built from the same ad
 * properties as the ad item, so both rows carry the same id and uuid.
 */
data class MailListGoogleInboxAdItemPlaceholder(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String?,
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
            MailListGoogleInboxAdItemPlaceholder(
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
