/*
 * Suspend callback that hands each finished ad load to the view model by posting it to _adsLoaded.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import com.meltarix.portal.mail.maillist.ads.AdLoadFinished

internal class ShoppingListViewModelAdsLoadedPublisher(
    private val model: ShoppingListViewModel
) : suspend (AdLoadFinished) -> Unit {

    override suspend fun invoke(finished: AdLoadFinished) {
        model._adsLoaded.postValue(finished)
    }
}
