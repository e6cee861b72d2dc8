package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Login with login name and password; sets the account up and returns it.
 */
interface LoginUseCase {

    suspend fun performLogin(loginName: LoginName, password: String): Account2
}
