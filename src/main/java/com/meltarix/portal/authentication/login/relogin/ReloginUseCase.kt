/*
 * Declares the OAuth2 password relogin; the @Throws annotation makes CommandException a checked
 * exception for Java callers.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

interface ReloginUseCase {
    @Throws(CommandException::class)
    suspend fun relogin(account: AccountInterfaceJava, password: String): ReloginStatus
}
