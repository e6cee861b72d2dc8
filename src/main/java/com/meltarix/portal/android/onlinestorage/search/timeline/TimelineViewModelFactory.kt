/*
 * ViewModelProvider.Factory that builds a TimelineViewModel from the ten dependencies it is
 * constructed with. The paged data source it holds sets where the view model's timeline items come
 * from, and TimelineViewModelFactoryWrapper picks that source. Each create call returns a fresh
 * view model that shares these same dependency instances, while ViewModelProvider keeps one view
 * model per owner and key.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class TimelineViewModelFactory(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelineDataSource: PagedDataSource<TimelineItem>,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked and modelClass is never read, so the result is always a
     * TimelineViewModel; callers must request that class, or a ClassCastException appears where
     * they use the result as another type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimelineViewModel(
            resourceRepository,
            pclProvider,
            containerEvents,
            transferHelper, timelineSearchEventBus,
            timelineDataSource,
            onlineStorageAccountManager,
            userInfoRepository,
            spotlightManager,
            resourceOpenerDecider
        ) as T
    }
}
