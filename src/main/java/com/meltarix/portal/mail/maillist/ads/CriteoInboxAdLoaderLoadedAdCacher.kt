/*
 * Suspend block that stores a freshly loaded Criteo native ad under its uuid in the loader's ads
 * map with an expiry time, registers its product media, hands the ad to a pending loading callback
 * and removes that callback.
 */
package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.advancednative.CriteoNativeAd
import com.meltarix.portal.android.database.room.entities.InboxAdData

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class CriteoInboxAdLoaderLoadedAdCacher(
    private val loader: CriteoInboxAdLoader,
    private val uuid: String,
    private val nativeAd: CriteoNativeAd,
    private val adUnitId: String,
    private val inboxAdData: InboxAdData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception in these steps is logged at error level, so the block itself does not
        // throw.
        try {
            loader.ads[uuid] = loader.CriteoAdData(nativeAd, loader.getCriteoAdExpiryTime(), adUnitId)
            loader.productMediaHelper.registerUrl(uuid, nativeAd.productMedia)
            // Invoked before removal, so a pending callback runs once; with no entry for this
            // uuid, ?. skips the call.
            loader.loadingAds[uuid]?.invoke(nativeAd)
            loader.loadingAds.remove(uuid)
            // With showVisuals false, media loading for this uuid is marked finished right away.
            if (!inboxAdData.showVisuals) {
                loader.productMediaHelper.finishedLoading(uuid)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to do stuff in UnifiedAdLoaded")
        }
    }
}
