package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.network.requests.Condition

abstract class VirtualFolder {

    /**
     * The same types that VirtualFolderCountHelper treats as not countable.
     */
    protected val excludedFolderTypes = setOf(FolderTypes.FOLDER_TYPE_TRASH, FolderTypes.FOLDER_TYPE_SPAM, FolderTypes.FOLDER_TYPE_SENT)

    /**
     * For example "3,5,2", which is ready for a SQL IN list.
     */
    protected val excludedFolderTypeCommaSeparated =
        excludedFolderTypes.joinToString(separator = ",")

    /**
     * @return generated json body to be send with the REST query
     */
    abstract val condition: Condition

    /**
     * @return where clause used for SQLite statement to select the resulting mails
     */
    abstract fun sqliteWhereClause(accountId: Long): String

    /**
     * @return check if a single mail is part of the virtual constructed folder
     */
    abstract fun isMailPartOfVirtualFolder(accountId: Long, mail: Mail, folderType: Int): Boolean

    /**
     * A getter, so each access re-serializes the condition.
     */
    val conditionJson: List<String> get() = condition.toStringList()
}
