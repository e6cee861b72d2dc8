/*
 * Looks for a pending unverified-login obligation across the accounts the account manager returns,
 * and stops at the first one found. Each account goes to the retrying provider along with
 * obligationProvider. That provider first asks the fetcher by account ID. If the fetcher returns
 * null, it falls back to the account's last stored notification no older than three minutes.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.helper.TimeProvider
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UnverifiedLoginUseCase(
    private val accountManager: AccountManager,
    private val repository: SecurityNotificationRepository,
    private val obligationFetcher: UnverifiedLoginObligationFetcher,
    private val timeProvider: TimeProvider,
    private val retryingObligationProvider: RetryingObligationProvider = RetryingObligationProvider()
) {

    /**
     * This is the look-back window for the repository fallback. For example, 3 minutes is 180,000
     * ms, so at a current time of 1,000,000 ms only notifications since 820,000 ms qualify.
     */
    private val staleDuration = TimeUnit.MINUTES.toMillis(3)

    internal val obligationProvider = object : ObligationProvider {
        override suspend fun getObligation(
            targetAccount: Account2,
            securityCheckAttempt: Int
        ): UnverifiedLoginObligation? {
            return obligationFetcher.requestObligation(targetAccount.accountId)
                ?: repository.getLastAccountNotificationSince(
                    targetAccount.accountId,
                    timeProvider.getCurrentTimeMillis() - staleDuration
                )
        }
    }

    suspend fun getObligationFromAllSources(): UnverifiedLoginObligation? {
        for (account in accountManager.getAccounts()) {
            // The first non-null result returns at once, so later accounts are never queried. An
            // empty account list skips the loop and yields null.
            retryingObligationProvider.getObligation(account, obligationProvider)?.let { return it }
        }
        Timber.v("Checked for unverified login obligation, none found")
        return null
    }

    suspend fun requestObligation(account: Account2) = obligationFetcher.requestObligation(account.accountId)
}
