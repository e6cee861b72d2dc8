package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room.toTimelineResource
import timber.log.Timber
import java.util.Collections
import java.util.Date
import java.util.TreeMap

/**
 * Updates [TimelineStore]
 */
class TimelineStoreUpdater(val timelineStore: TimelineStore) {
    @Volatile
    private var timelineIdsAndDates: List<TimelineStoreIdAndDate>? = null

    val isInitialized: Boolean
        get() = timelineIdsAndDates != null

    /**
     * Initializes updater with the current content of [TimelineStore] without checking it against server aggregations
     */
    fun initializeWithoutUpdating() {
        // An empty aggregation map and skipUpdate take the stored rows as they are, without
        // placeholders or removals.
        updateWithNewDailyAggregationsAndInitialize(emptyMap(), false, true)
    }

    /**
     * Used both to initialize this class or to update it when there are new server aggregation for certain days
     *
     * Checks if stored in database [TimelineStore] is up-to-date.
     * If it is outdated places [TimelineStoreItem.Placeholder] items in this database where they are asummed to be.
     */
    @Throws(TimelineHasChangedException::class)
    fun updateWithNewDailyAggregationsAndInitialize(
        dailyAggregationFromNetwork: Map<Date, Int>,
        ignoreListsSizeInconsistency: Boolean,
        skipUpdate: Boolean = false
    ) {
        val itemsSortedByDate = timelineStore.getAllItemsSortedByDate()
        var needToInitiateNewTimelineList = false
        if (!skipUpdate) {
            val itemsPerDateFromStorageMap = convertItemsSortedByDateIntoMapOfItemsPerDate(itemsSortedByDate)

            // Days whose stored item count differs from the server aggregation get placeholders
            dailyAggregationFromNetwork.forEach { (date, aggregatedNumberByServer) ->
                if (!(itemsPerDateFromStorageMap.containsKey(date) && aggregatedNumberByServer == itemsPerDateFromStorageMap[date]!!.size)) {
                    val itemsForThisDateFromStorage = itemsPerDateFromStorageMap[date] ?: emptySet()
                    replaceItemsForThisDateWithPlaceholders(itemsForThisDateFromStorage, date, aggregatedNumberByServer)
                    needToInitiateNewTimelineList = true
                }
            }

            // Find items in local storage for which we got no aggregation from server.
            // It can mean 2 things: there are currently no considerable items for this date
            // or user deleted them by some other client. In both cases we need to remove them from storage
            val itemsIdsPerDateDaysWeHaveNoOnlineAggregationFromStorage = itemsPerDateFromStorageMap
                .filterNot { dailyAggregationFromNetwork.contains(it.key) }
                .flatMap { it.value }

            // Items on days the server no longer reports are dropped; an empty list leaves the
            // flag unchanged.
            timelineStore.removeItems(itemsIdsPerDateDaysWeHaveNoOnlineAggregationFromStorage)

            if (itemsIdsPerDateDaysWeHaveNoOnlineAggregationFromStorage.isNotEmpty()) {
                needToInitiateNewTimelineList = true
            }

            // Store changes above are already written before this throw, so a caller retrying with
            // ignoreListsSizeInconsistency sees the updated store.
            if (needToInitiateNewTimelineList && !ignoreListsSizeInconsistency) {
                throw TimelineHasChangedException("Daily aggregations detected changes")
            }
        }

        // Read the store again after placeholders or removals, since the first read no longer
        // matches its rows; the snapshot is published through a volatile field and wrapped
        // read-only.
        timelineIdsAndDates = Collections.unmodifiableList(
            if (needToInitiateNewTimelineList) {
                timelineStore.getAllItemsSortedByDate()
            } else {
                itemsSortedByDate
            }
        )
    }

    /**
     * Replaces the newest stored items of the given day with placeholders, removes the surplus ones and
     * inserts additional placeholders until the day holds [numberOfItems] items.
     */
    private fun replaceItemsForThisDateWithPlaceholders(
        itemsIdsForTheDateFromStore: Set<Long>,
        dateOfPlaceholders: Date,
        numberOfItems: Int
    ) {
        val sortedIds = itemsIdsForTheDateFromStore.toMutableList()
        sortedIds.sortDescending()
        // Keeps the newest ids up to the server count; e.g. 5 stored ids and a count of 3 turn ids
        // 5,4,3 into placeholders and remove 2 and 1, while a count of 7 replaces all 5 and
        // inserts 2 more.
        val idsToReplace = sortedIds.subList(0, numberOfItems.coerceAtMost(sortedIds.size))
        timelineStore.replaceItems(idsToReplace.map { it to TimelineStoreItem.Placeholder(dateOfPlaceholders.time) }.toMap())
        timelineStore.removeItems(sortedIds.subList(numberOfItems.coerceAtMost(sortedIds.size), sortedIds.size))
        // Zero when the day already held at least numberOfItems ids, so List(0) inserts nothing.
        timelineStore.insertItems(List(numberOfItems - idsToReplace.size) { TimelineStoreItem.Placeholder(dateOfPlaceholders.time) })
    }

    /**
     * Since timelineStore is sorted by date we only need to convert sorted by date data into map of items per date.
     *
     * Map will be sorted in reverse order where newest date goes first in map iterations
     */
    private fun convertItemsSortedByDateIntoMapOfItemsPerDate(
        itemsFromStorageSortedByDateFromNewToOld: List<TimelineStoreIdAndDate>
    ): TreeMap<Date, MutableSet<Long>> {
        // Reverse order keeps the newest day first, matching the newest-to-oldest order of the
        // input.
        val itemsPerDateFromStorageMap = TreeMap<Date, MutableSet<Long>>(Collections.reverseOrder())
        itemsFromStorageSortedByDateFromNewToOld.forEach { item ->
            val correspondingTimeInMillis = unixTimeMillisToDateWithDayPrecission(item.date)
            if (itemsPerDateFromStorageMap.containsKey(correspondingTimeInMillis)) {
                itemsPerDateFromStorageMap[correspondingTimeInMillis]!!.add(item.id)
            } else {
                itemsPerDateFromStorageMap[correspondingTimeInMillis] = mutableSetOf(item.id)
            }
        }
        return itemsPerDateFromStorageMap
    }

    /**
     * Makes page update by comparing current display data from DB with newest data from API
     */
    @Throws(TimelineHasChangedException::class)
    fun updatePage(startPosition: Int, pageSize: Int, newResources: List<Resource>, totalListSize: Int, ignoreListsSizeInconsistency: Boolean): Boolean {
        Timber.d("updatePage(startPosition = $startPosition, pageSize = $pageSize, totalListSize = $totalListSize)")
        var changeDetected = false
        // updatePage needs a prior initialization; without it the stored ids used for positions
        // are unknown.
        val localTimelineIdsAndDate = timelineIdsAndDates ?: throw IllegalStateException("Trying to update page, but timelineIdsAndDates is not initialized")

        // Both sides empty means nothing to diff, and changeDetected stays false.
        if (localTimelineIdsAndDate.size == totalListSize && totalListSize == 0) {
            Timber.d("updatePage() with empty list whilst list was empty")
        } else if (localTimelineIdsAndDate.size != totalListSize && !ignoreListsSizeInconsistency) {
            if (!ignoreListsSizeInconsistency) {
                throw TimelineHasChangedException("List size has changed. Stored size: ${localTimelineIdsAndDate.size}, request size: $totalListSize")
            }
        } else {
            val oldResources = timelineStore.getItemsAtPositionSortedByDate(startPosition, pageSize)
            // Move detection is off because areItemsTheSame is always true.
            val diffResult = DiffUtil.calculateDiff(ResourceDiff(oldResources, newResources), false)

            diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    // Both the old and new ranges start at startPosition, so a change at page
                    // position p maps to stored id at startPosition + p.
                    val newSubList = newResources.subList(position, (position + count).coerceAtMost(newResources.size))
                    timelineStore.replaceItems(newSubList.mapIndexed { index, resource ->
                        localTimelineIdsAndDate[startPosition + position + index].id to TimelineStoreItem.Resource(resource.toTimelineResource())
                    }.toMap())
                    changeDetected = true
                }

                override fun onInserted(position: Int, count: Int) {
                    // The requested window cannot grow when sizes match, so an insert means the
                    // timeline changed.
                    if (!ignoreListsSizeInconsistency) {
                        // Since we always request images added after current time it's impossible to have new elements
                        throw TimelineHasChangedException("Since we always request images added after current time it's impossible to have new elements")
                    }

                    timelineStore.insertItems(newResources.subList(position, (count + position).coerceAtMost(newResources.size)).map {
                        TimelineStoreItem.Resource(it.toTimelineResource())
                    })
                    changeDetected = true
                }

                override fun onMoved(fromPosition: Int, toPosition: Int): Nothing {
                    throw IllegalStateException("Detecting moves is disabled for this DiffUtils. This shouldn't happen.")
                }

                override fun onRemoved(position: Int, count: Int) {
                    // Sizes were checked equal above, so a removal means the timeline changed.
                    if (!ignoreListsSizeInconsistency) {
                        // Since we check at the beginning of this method if timeline's size hasn't changed it is not possible that item was removed
                        throw TimelineHasChangedException("Since we check at the beginning of this method if timeline's size hasn't changed it is not possible that item was removed, pos: $position, count: $count")
                    }

                    // Only the size of this sublist is used; ids are taken from the snapshot at
                    // startPosition + position, which matches oldResources because removals are
                    // reported before later positions shift.
                    timelineStore.removeItems(oldResources.subList(position, (count + position).coerceAtMost(oldResources.size)).mapIndexed { index, _ ->
                        localTimelineIdsAndDate[startPosition + position + index].id
                    })
                    changeDetected = true
                }
            })
        }
        return changeDetected
    }

    /**
     * Provides logic required for comparison of old items and new items.
     */
    class ResourceDiff(
        private val oldList: List<TimelineStoreItem>,
        private val newList: List<Resource>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Since we only update existing items we don't have to enable moves detection
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Every pair counts as the same item, so DiffUtil reports only changes plus inserts or
            // removes for length differences, never moves; this is what lets onMoved reject the
            // call.
            return true
        }

        /**
         * Will be called only when [areItemsTheSame] will return `true`
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val newResource = newList[newItemPosition]
            val oldResource = oldList[oldItemPosition]

            return when (oldResource) {
                is TimelineStoreItem.Placeholder -> false
                else -> (oldResource as TimelineStoreItem.Resource).timelineResource == newResource.toTimelineResource()
            }
        }
    }
}
