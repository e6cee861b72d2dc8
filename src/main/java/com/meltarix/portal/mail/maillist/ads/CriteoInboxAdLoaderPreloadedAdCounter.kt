package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.advancednative.CriteoNativeAd

import java.util.concurrent.atomic.AtomicReference

import timber.log.Timber

/**
 * Counts preloaded ads from a shared counter. A null count is treated as 0.
 */
internal class CriteoInboxAdLoaderPreloadedAdCounter(
    val adsPreloadedCount: AtomicReference<Int?>,
    val adsToLoad: List<Map.Entry<String, CriteoInboxAdLoader.CriteoAdData>>,
) : (CriteoNativeAd) -> Unit {
    override fun invoke(nativeAd: CriteoNativeAd) {
        // Get and set are separate steps, so this increment is not atomic.
        adsPreloadedCount.set((adsPreloadedCount.get() ?: 0) + 1)
        Timber.v("CriteoAd loaded")
        // Emits once the count reaches the list size. With 3 ads to load, the 3rd and any later
        // callbacks emit.
        when {
            (adsPreloadedCount.get() ?: 0) >= adsToLoad.size -> {
                Timber.v("Enough ads loaded -> Call onAdLoadedProcessor.onNext")
                CriteoInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
            }
        }
    }
}
