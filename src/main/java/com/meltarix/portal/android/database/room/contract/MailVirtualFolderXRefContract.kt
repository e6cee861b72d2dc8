/*
 * Defines column names pairing a mail id with a virtual folder id.
 */
package com.meltarix.portal.android.database.room.contract

object MailVirtualFolderXRefContract {
    const val mailId = "mailId"
    const val virtualFolderId = "virtualFolderId"
}
