/*
 * Contract for loading inbox ads keyed by uuid; completion events are delivered as AdLoadFinished
 * values through the Flow from subscribe.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.flow.Flow

interface InboxAdLoader {
    fun preloadAds(accountId: Long)
    fun isLoadingAd(uuid: String): Boolean
    fun loadAd(uuid: String, adUnitId: String, inboxAdClickTracker: InboxAdClickTracker? = null)
    fun isAdReady(uuid: String, adUnitId: String): Boolean
    fun cleanUp()
    fun subscribe(): Flow<AdLoadFinished>
}
