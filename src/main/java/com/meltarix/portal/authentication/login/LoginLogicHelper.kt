package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import java.io.IOException

/**
 * Legacy (token) login steps.
 */
object LoginLogicHelper {

    /**
     * Requests a permanent login token for the account's brand with the user's credentials; null
     * when the server hands out none.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createToken(account: AccountInterfaceJava, username: String, password: String): String? =
        AuthenticationModule.getAuthenticationComponent()
            .provideTokenAuthenticatorProvider()
            .provideTokenAuthenticator()
            .authenticate(AccountBrand.getFromString(account.euebrand), username, password)
}
