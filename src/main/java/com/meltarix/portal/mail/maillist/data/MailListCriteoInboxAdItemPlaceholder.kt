/*
 * Mirrors MailListCriteoInboxAdItem field for field as a separate class, built from the same
 * PibaAdProperties and loader, so code can tell the two apart by type.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties

data class MailListCriteoInboxAdItemPlaceholder(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String?,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {
    companion object {
        fun from(
            properties: PibaAdProperties,
            criteoInboxAdLoader: CriteoInboxAdLoader
        ) = properties.run {
            // mailDbEntityId is used both as this item's id and as the id passed to MailListItem.
            MailListCriteoInboxAdItemPlaceholder(
                accountId = accountId,
                folderId = folderId,
                mailType = mailType,
                id = mailDbEntityId,
                uuid = uuid,
                adUnitId = adUnitId,
                criteoInboxAdLoader = criteoInboxAdLoader,
                showVisuals = showVisuals
            )
        }
    }
}
