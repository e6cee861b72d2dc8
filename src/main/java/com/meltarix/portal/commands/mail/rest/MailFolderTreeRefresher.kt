package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.OperationResult

/**
 * Loads an account's folder tree from the server into the database.
 */
class MailFolderTreeRefresher(private val listSmartFolderOperation: ListSmartFolderOperation) {

    /**
     * @throws CommandException when the folders could not be loaded, with the cause when known.
     */
    @Throws(CommandException::class)
    fun refreshFolders(account: Account) {
        val result = listSmartFolderOperation.listFolders(account.uuid)
        if (result !is OperationResult.SUCCESS) {
            throw CommandException("Couldn't refresh the folders of the account", result.exception)
        }
    }
}
