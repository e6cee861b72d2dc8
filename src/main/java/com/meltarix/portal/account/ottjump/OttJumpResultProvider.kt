package com.meltarix.portal.account.ottjump

/**
 * Gives the URL of an OTT jump for an account, or an error.
 */
interface OttJumpResultProvider {
    suspend fun getResult(accountId: Long): OttJumpResult
}
