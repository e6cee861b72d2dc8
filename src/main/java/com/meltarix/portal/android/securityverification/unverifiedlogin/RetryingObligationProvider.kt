package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.Account2
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Each delay is waited before its own attempt, so the defaults call the provider at about 0, 3, 13
 * and 43 seconds.
 */
data class RetryingObligationProvider(private val attempts: List<ObligationRequestAttempt> = listOf(
        ObligationRequestAttempt(0),
        ObligationRequestAttempt(3_000),
        ObligationRequestAttempt(10_000),
        ObligationRequestAttempt(30_000)
)) {
    /**
     * An invalid list fails at construction with IllegalArgumentException.
     */
    init {
        require(attempts.isNotEmpty()) { "At least one attempt is required" }
        requireFirstZeroDelay()
        requireAscendingDuration()
    }

    private fun requireFirstZeroDelay() {
        require(attempts[0].delayUntilNext == 0L) { "First attempt must have zero delay" }
    }

    private fun requireAscendingDuration() {
        var lastDelay = attempts[0].delayUntilNext
        for (i in 1..attempts.lastIndex) {
            val currentDelay = attempts[i].delayUntilNext
            // Equal delays are rejected too, so the delays must strictly increase.
            require(currentDelay > lastDelay) { "Attempts must be in increasing order" }
            lastDelay = currentDelay
        }
    }

    /**
     * Request an unverified login's obligation (or confirmation), in a series of attempts, and
     * return retrieved obligation if any.
     * @param targetAccount target account of request
     * @return [UnverifiedLoginObligation] if any request attempt was successful in retrieving
     * one; `null` otherwise.
     */
    suspend fun getObligation(
        targetAccount: Account2,
        obligationProvider: ObligationProvider
    ): UnverifiedLoginObligation? {
        // The return inside the lambda leaves getObligation on the first non-null result and skips
        // later attempts. The provider gets the zero-based index.
        attempts.forEachIndexed { index, attempt ->
            Timber.e("Attempt ${index+1}")
            delay(attempt.delayUntilNext)
            obligationProvider.getObligation(targetAccount, index)
                    ?.let { return it }
        }
        Timber.e("Failed after ${attempts.size} attempts for ${targetAccount.accountId.uuid}")
        return null
    }
}
