package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.network.requests.Condition

class FavoritesFolder : VirtualFolder() {

    override val condition: Condition = Condition(isFlagged = true)

    /**
     * The account id is a Long and the excluded folder types are constants, so inlining them cannot
     * break the SQL. Hidden mails and mails of excluded folder types are left out here, as in
     * isMailPartOfVirtualFolder.
     */
    override fun sqliteWhereClause(accountId: Long): String {
        return StringBuilder()
            .append("account_id = $accountId AND ")
            .append("isHidden = 0 AND isStarred = 1 AND ")
            .append("folderType NOT IN ($excludedFolderTypeCommaSeparated)")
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
    ): Boolean = mail.accountId == accountId && mail.isHidden == 0 && mail.isStarred &&
        folderType !in excludedFolderTypes
}
