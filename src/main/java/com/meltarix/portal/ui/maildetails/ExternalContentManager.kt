/*
 * Decides whether a mail's external content may load without asking: the account for the given id
 * must exist and have that setting enabled, and the mail's folder must not resolve to the spam
 * folder type.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder

class ExternalContentManager(private val preferences: Preferences) {

    fun isAllowedToLoadContentAutomatically(mail: Mail, accountId: Long): Boolean {

        // A null account makes the whole check false before the folder lookup runs.
        val account = preferences.getAccount(accountId)

        // folder service type 5 never loads external content automatically
        return account != null &&
                account.isLoadExternalContentEnabled &&
                FolderHelper.getFolderServiceType(Folder.ImapFolder(mail.folderId)) != FolderTypes.FOLDER_TYPE_SPAM
    }
}
