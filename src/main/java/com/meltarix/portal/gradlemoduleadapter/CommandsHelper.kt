/*
 * Runs the additional service command for an account and only logs a CommandException, so callers
 * carry on.
 */
package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.commands.DoAdditionalServiceCommand

import timber.log.Timber

class CommandsHelper {

    fun runAdditionalServiceCommand(account: AccountInterfaceJava) {
        try {
            // The cast requires the app's concrete Account class, and a ClassCastException is not
            // caught here.
            DoAdditionalServiceCommand(account as Account).doCommand()
        } catch (e: CommandException) {
            Timber.e(e, "some error happened during executing additionalServiceCalls")
        }
    }

}
