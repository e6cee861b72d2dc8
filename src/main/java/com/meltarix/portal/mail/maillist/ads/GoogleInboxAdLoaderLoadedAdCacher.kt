/*
 * Caches a loaded NativeAd in the loader's ads map under its uuid, with its ad unit id, ppid and
 * an expiry from getGoogleAdExpiryTime. It then gives the ad to the pending loadingAds callback
 * for that uuid.
 */
package com.meltarix.portal.mail.maillist.ads

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class GoogleInboxAdLoaderLoadedAdCacher(
  private val loader: GoogleInboxAdLoader,
  private val uuid: String,
  private val nativeAd: NativeAd,
  private val adUnitId: String,
  private val targetingParameter: Map<String, String>?,
  private val ppid: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      loader.ads[uuid] = loader.GoogleAdData(
        nativeAd,
        loader.getGoogleAdExpiryTime(),
        adUnitId,
        targetingParameter.orEmpty(),
        ppid,
      )
      // The callback is removed after it runs, so it gets this ad at most once. Failures are
      // caught and logged here.
      loader.loadingAds[uuid]?.invoke(nativeAd)
      loader.loadingAds.remove(uuid)
      Timber.i("ADS ON UNIFIED LOADED")
    } catch (e: Exception) {
      Timber.e(e, "Unable to do stuff in UnifiedAdLoaded")
    }
  }
}
