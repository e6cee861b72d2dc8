package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Signals load completion even when no ad was filled, so listeners are not left waiting.
 */
internal class CriteoInboxAdLoaderHandleOnAdFailedToLoadClosure1x1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CriteoInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
    }
}
