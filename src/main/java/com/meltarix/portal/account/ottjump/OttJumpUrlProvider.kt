/*
 * Turns a prepared OttRequest into a jump URL by asking a fresh token provider from
 * AccountOttProvider, with the work moved to the background dispatcher.
 */
package com.meltarix.portal.account.ottjump

import com.meltarix.portal.android.lib.ott.OttException
import com.meltarix.portal.android.lib.ott.OttRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OttJumpUrlProvider(private val accountOttProvider: AccountOttProvider, private val backgroundDispatcher: CoroutineDispatcher) {
    /**
     * OttException is not caught here, so callers must handle it.
     */
    @Throws(OttException::class)
    suspend fun fetchUrl(ottRequest: OttRequest): String = withContext(backgroundDispatcher) {
        val ottTokenProvider = accountOttProvider.provideOttTokenProvider()
        return@withContext ottTokenProvider.provideOttUrlAsync(ottRequest)
    }
}
