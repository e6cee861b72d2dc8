/*
 * Reloads several cached ads, each keyed by uuid, through GoogleInboxAdLoader.loadAd. It reuses
 * each entry's ad unit id, targeting and ppid under one account uuid. Completions share the
 * caller's atomic counter.
 */
package com.meltarix.portal.mail.maillist.ads

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class GoogleInboxAdLoaderExpiredAdsReloader(
  private val adsToLoad: List<Map.Entry<String, GoogleInboxAdLoader.GoogleAdData>>,
  private val loader: GoogleInboxAdLoader,
  private val accountUuid: String,
  private val adsPreloadedCount: AtomicReference<Int?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    adsToLoad.forEach {
      loader.loadAd(
        it.key,
        it.value.adUnitId,
        accountUuid,
        it.value.targetingParameter,
        it.value.ppid,
      ) { _ ->
        adsPreloadedCount.set((adsPreloadedCount.get() ?: 0) + 1)

        Timber.v("UnifiedNativeAd loaded")

        // Emit once every requested ad has been loaded
        if ((adsPreloadedCount.get() ?: 0) >= adsToLoad.size) {
          Timber.v("Enough ads loaded -> Call onAdLoadedProcessor.onNext")

          GoogleInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
        }
      }
    }
  }
}
