/*
 * Declares relogin through an authorization code grant: build a web login URL, recognise the
 * redirect, then complete the login from it.
 */
package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.ReloginWithCodeStatus
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException

interface ReloginWithCodeGrantUseCase {
    suspend fun createWebReloginUrl(loginName: LoginName, brand: String): String

    /**
     * Failures to parse the redirect or to find its account are thrown rather than returned as a
     * status.
     */
    @Throws(AuthorizationCodeGrantException::class, AccountUnavailableException::class)
    suspend fun loginWithResultAuthorizationCodeFromUri(url: String): ReloginWithCodeStatus
    fun canHandle(url: String): Boolean
}
