/*
 * Declares how an existing account is re-authenticated with a password, with a ReloginStatus as
 * the result.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

interface LegacyReloginUseCase {
    suspend fun relogin(account: AccountInterfaceJava, password: String): ReloginStatus
}
