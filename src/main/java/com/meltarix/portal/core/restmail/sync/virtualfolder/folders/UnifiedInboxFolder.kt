/*
 * Describes the unified inbox virtual folder. It sends an empty REST condition, and its mails are
 * chosen only through the SQLite clause below.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.network.requests.Condition

class UnifiedInboxFolder : VirtualFolder() {

    override val condition: Condition.Empty = Condition.Empty

    /**
     * accountId is ignored, so unhidden plain e-mails in folder types 0 and 6 match for every
     * account.
     */
    override fun sqliteWhereClause(accountId: Long): String {
        return StringBuilder()
            .append("isHidden = 0 AND ")
            // only plain e-mails belong to the unified folder
            .append("mailType = '").append(MessageType.EMAIL.text)
            .append("' AND ")
            .append("folderType IN (0,6)")
            .toString()
    }

    /**
     * Always false, so no single mail is reported as belonging here.
     */
    override fun isMailPartOfVirtualFolder(
        accountId: Long,
        mail: Mail,
        folderType: Int
    ) = false
}
