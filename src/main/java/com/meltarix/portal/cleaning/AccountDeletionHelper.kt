/*
 * Groups per-account deletion steps. One sends a news-push unregistration command, which may throw
 * CommandException. One removes all PGP keys found by numeric account id. One deletes the cloud
 * database through the content resolver, keyed by UUID instead.
 */
package com.meltarix.portal.cleaning

import android.content.Context
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.cloud.SmartDriveContentProviderHelper
import com.meltarix.portal.news.push.UnregisterNewsPushCommand

class AccountDeletionHelper {

    @Throws(CommandException::class)
    fun executeUnregisterNewsPushCommand(account: Account) {
        val command = UnregisterNewsPushCommand(account)
        command.doCommand()
    }

    fun removePgpKeysForAccount(context: Context, accountId: Long) {
        val keyManager = KeyManager.fromAccountId(accountId)
        keyManager.removeAllKeys(context)
    }

    /**
     * Returns the helper's Boolean; the worker only logs it.
     */
    fun removeCloudDbForAccount(context: Context, accountUuid: String): Boolean {
        val resolver = context.contentResolver
        return SmartDriveContentProviderHelper.deleteCloudDbForAccountId(resolver, accountUuid)
    }
}
