/*
 * Builds a mail list entry for a Criteo inbox ad from PibaAdProperties plus a loader; as a data
 * class it compares by all eight fields, loader included.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties

data class MailListCriteoInboxAdItem(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
    val showVisuals: Boolean
) : MailListItem(id, false), MailListContentItem {
    companion object {
        /**
         * Inside run, names resolve to the properties, so mailDbEntityId becomes the item id;
         * mailType is declared non-null here.
         */
        fun from(
            properties: PibaAdProperties,
            criteoInboxAdLoader: CriteoInboxAdLoader
        ) = properties.run {
            MailListCriteoInboxAdItem(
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
