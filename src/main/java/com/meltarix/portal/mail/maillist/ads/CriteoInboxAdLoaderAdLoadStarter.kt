/*
 * Suspend block that asks the loader to fetch a Criteo ad for one uuid and ad unit, and emits
 * AdLoadFinished on the shared onAdLoadedProcessor from the loader's callback.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class CriteoInboxAdLoaderAdLoadStarter(
    private val uuid: String,
    private val adUnitId: String,
    private val loader: CriteoInboxAdLoader,
    private val inboxAdClickTracker: InboxAdClickTracker?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Start loading Criteo ad for uuid: $uuid with adUnitId $adUnitId")
        loader.loadCriteoAd(uuid, adUnitId, inboxAdClickTracker) {
            CriteoInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
        }
        // Runs once loadCriteoAd returns; the finish signal comes only from the callback above.
        Timber.i("Criteo ads loading finished")
    }
}
