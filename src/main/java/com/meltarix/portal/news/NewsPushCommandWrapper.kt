/*
 * Registers an account for news push with a given subscription type, running the command on the
 * calling thread.
 */
package com.meltarix.portal.news

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType

import kotlin.jvm.Throws

class NewsPushCommandWrapper {
    @Throws(CommandException::class)
    fun registerForNewsPush(account: Account, subscriptionType: SubscriptionType): Boolean {
        // Returns the command's Boolean result as is. A CommandException is not caught and reaches
        // the caller.
        return RegisterNewsPushCommand(account, subscriptionType).doCommand()
    }
}
