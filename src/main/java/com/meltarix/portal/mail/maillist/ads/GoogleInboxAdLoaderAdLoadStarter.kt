/*
 * Suspend function object that starts loading one ad. It passes its uuid and ad unit id, plus the
 * account uuid, targeting and ppid from InboxAdData, to GoogleInboxAdLoader.loadAd.
 */
package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.entities.InboxAdData

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class GoogleInboxAdLoaderAdLoadStarter(
  private val uuid: String,
  private val adUnitId: String,
  private val loader: GoogleInboxAdLoader,
  private val inboxAdData: InboxAdData,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    Timber.d("Start loading ad for uuid: $uuid with adUnitId $adUnitId")

    loader.loadAd(
      uuid,
      adUnitId,
      inboxAdData.accountUuid,
      inboxAdData.targeting,
      inboxAdData.ppid,
    ) {
      // This trailing callback is handed to loadAd. When it runs, it emits AdLoadFinished on the
      // shared onAdLoadedProcessor for this single ad.
      GoogleInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
    }
    Timber.i("Google ads loading finished")
  }
}
