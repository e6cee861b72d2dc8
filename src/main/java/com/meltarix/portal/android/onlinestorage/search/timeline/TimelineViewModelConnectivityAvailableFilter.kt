/*
 * Predicate that lets a Connectivity event pass only when it reports the network as available.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

internal object TimelineViewModelConnectivityAvailableFilter : (Connectivity) -> Boolean {
    override fun invoke(connectivity: Connectivity): Boolean {
        return connectivity.available()
    }
}
