package com.meltarix.portal.android.mail.trackandtrace

import androidx.lifecycle.MutableLiveData

import com.meltarix.portal.android.mail.trackandtrace.network.Filter

/**
 * Pushes the given filter set into the refresh trigger.
 *
 * @property refreshTrigger
 */
internal class TrackAndTraceRepoGenericOrdersRefreshAction internal constructor(
    private val refreshTrigger: MutableLiveData<Set<Filter>>
) : (Set<Filter>) -> Unit {

    /**
     * Setting value requires the main thread; observers see only the latest set if several are
     * pushed before dispatch.
     */
    override fun invoke(filterSet: Set<Filter>) {
        refreshTrigger.value = filterSet
    }
}
