/*
 * Suspend block that only emits AdLoadFinished on the loader's shared onAdLoadedProcessor,
 * ignoring the scope it receives.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CoroutineScope

internal class CriteoInboxAdLoaderNoFillLoadFinishedEmitter : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CriteoInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
    }
}
