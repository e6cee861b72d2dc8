/*
 * Login through an authorization code grant: build a login URL, recognize the redirect, then
 * finish setup from it.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2

interface LoginWithCodeGrantUseCase {

    fun canHandle(url: String): Boolean

    suspend fun createLoginUrl(loginName: LoginName, brand: String): String

    suspend fun confirmLogin(url: String): Account2
}
