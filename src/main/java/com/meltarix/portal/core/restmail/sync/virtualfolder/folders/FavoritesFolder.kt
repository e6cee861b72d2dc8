package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.network.requests.Condition

class FavoritesFolder : VirtualFolder() {

    override val condition: Condition = Condition(isFlagged = true)

    /**
     * The account id is a Long, so inlining it cannot break the SQL. Hidden mails are excluded
     * here, as in isMailPartOfVirtualFolder.
     */
    override fun sqliteWhereClause(accountId: Long): String {
        return StringBuilder()
            .append("account_id = $accountId AND ")
            .append("isHidden = 0 AND isStarred = 1")
            .toString()
    }

    /**
     * This must agree with sqliteWhereClause so that single-mail checks match the database
     * selection.
     */
    override fun isMailPartOfVirtualFolder(
        accountId: Long,
        mail: Mail,
        folderType: Int
    ): Boolean = mail.accountId == accountId && mail.isHidden == 0 && mail.isStarred
}
