package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Looks for the obligation of an unverified login of an account; null when there is none.
 */
interface ObligationProvider {
    suspend fun getObligation(targetAccount: Account2, securityCheckAttempt: Int): UnverifiedLoginObligation?
}
