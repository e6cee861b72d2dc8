/*
 * Holds every dependency of the timeline view model, including both the persisted and the
 * in-memory data sources, and hands out a TimelineViewModelFactory bound to one of those sources
 * per TimelineType. All other dependencies pass through unchanged, so view models from either
 * factory share the same repository, bus, manager and helper instances.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

class TimelineViewModelFactoryWrapper(
    private val resourceRepository: ResourceRepository,
    private val pclProvider: CloudPclProvider,
    private val containerEvents: ContainerEvents,
    private val transferHelper: TransferHelper,
    private val timelineSearchEventBus: TimelineSearchEventBus,
    private val timelinePersistedDataSource: TimelinePersistedDataSource,
    private val timelineMemoryDataSource: TimelineMemoryDataSource,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
    private val spotlightManager: SpotlightManager,
    private val resourceOpenerDecider: ResourceOpenerDecider
) {

    /**
     * Builds a new factory on each call. TIMELINE_SEARCH gets timelineMemoryDataSource, and any
     * other type (here only TIMELINE_REGULAR) gets timelinePersistedDataSource; for example,
     * getViewModelFactory(TIMELINE_REGULAR) yields a factory whose view models receive
     * timelinePersistedDataSource.
     */
    fun getViewModelFactory(type: TimelineType): TimelineViewModelFactory {
        return TimelineViewModelFactory(
            resourceRepository,
            pclProvider,
            containerEvents,
            transferHelper,
            timelineSearchEventBus,
            if (type == TimelineType.TIMELINE_SEARCH)
                timelineMemoryDataSource else timelinePersistedDataSource,
            onlineStorageAccountManager,
            userInfoRepository,
            spotlightManager,
            resourceOpenerDecider
        )
    }
}
