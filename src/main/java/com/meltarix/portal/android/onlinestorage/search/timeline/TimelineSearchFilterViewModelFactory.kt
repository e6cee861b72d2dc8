/*
 * Builds a TimelineSearchFilterViewModel whose RoomTimelineStore wraps the DAO for the currently
 * selected account. The factory passes along its event bus and tracker and keeps the view model's
 * default dispatcher and scope.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.RoomTimelineStore
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.TimelineItemDatabaseProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker

class TimelineSearchFilterViewModelFactory(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineItemDatabaseProvider: TimelineItemDatabaseProvider,
    private val tracker: Tracker,
) : ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always constructs a TimelineSearchFilterViewModel. A selected
     * account id must exist, otherwise !! throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val timelineSearchFilterViewModel =
                TimelineSearchFilterViewModel(
                    RoomTimelineStore(
                        timelineItemDatabaseProvider.provideDao(
                            onlineStorageAccountManager.selectedAccountId!!
                        )
                    ),
                    timelineSearchEventBus,
                    tracker
                )
        // The cast is unchecked, so requesting any other ViewModel class fails only where the
        // returned value is used.
        @Suppress("UNCHECKED_CAST")
        return timelineSearchFilterViewModel as T
    }
}
