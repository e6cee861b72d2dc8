/*
 * Sets up a mail account for a login name and Provider, either from an authorization code
 * container or from a plain password; both overloads suspend, return the created account and
 * report failure through AutomaticAccountSetupException.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer
import com.meltarix.portal.authentication.setup.Provider

interface AccountSetUpInterface {

    @Throws(AutomaticAccountSetupException::class)
    suspend fun setUpAccount(username: String,
                             authorizationCodeContainer: AuthorizationCodeContainer,
                             provider: Provider): AccountInterfaceJava

    @Throws(AutomaticAccountSetupException::class)
    suspend fun setUpAccount(username: String,
                             password: String,
                             provider: Provider): AccountInterfaceJava

}
