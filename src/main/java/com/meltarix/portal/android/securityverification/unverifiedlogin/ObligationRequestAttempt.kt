package com.meltarix.portal.android.securityverification.unverifiedlogin

/**
 * One attempt of [RetryingObligationProvider]: the time in milliseconds waited before it.
 */
data class ObligationRequestAttempt(val delayUntilNext: Long)
