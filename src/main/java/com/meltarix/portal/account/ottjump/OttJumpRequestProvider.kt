package com.meltarix.portal.account.ottjump

import com.meltarix.portal.android.lib.ott.OttRequest

/**
 * Builds the OTT jump request (one-time token, target service and page) for an account.
 */
interface OttJumpRequestProvider {
    suspend fun provideOttJumpRequest(accountId: Long): OttRequest
}
