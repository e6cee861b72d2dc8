/*
 * Reports each on-screen list item that carries tracking data through the callback, and tries
 * again later when a report does not succeed. On every scroll, onScrolled reads the visible
 * position range from a LinearLayoutManager. It asks the adapter for uuids and data, and merges
 * them into two maps of pending and reported entries, one general and one for PGA mail data.
 * Pending entries are reported when scrolling goes idle, or at once when onScrolled gets zero
 * deltas, which checkForNewItems forces. An entry stays pending while trackItem returns false;
 * reported entries are dropped once they leave the visible range.
 */
package com.meltarix.portal.android.mail.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class VisibleItemTracker(private val callback: VisibleItemCallback) : RecyclerView.OnScrollListener() {
    private var idToTrackingData: MutableMap<String, DataToBeTracked> = mutableMapOf()
    private var idToPGATrackingData: MutableMap<String, DataToBeTracked> = mutableMapOf()

    /**
     * Builds a new set on each read, so setting isTracked while looping over it does not change
     * the iteration.
     */
    private val itemIdsToTrack: Set<String> get() {
        val idToTrack = idToTrackingData.filterNot { it.value.isTracked }.keys
        Timber.v("idToTrack = %s", idToTrack)

        return idToTrack
    }

    private val pGAItemIdsToTrack: Set<String> get() {
        val idToTrack = idToPGATrackingData.filterNot { it.value.isTracked }.keys
        Timber.v("idToPGATrack = %s", idToTrack)

        return idToTrack
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The adapter must implement ItemUuidCallback and the layout manager must be a
        // LinearLayoutManager, or the casts here and below throw.
        val firstAndLastVisibleItemPositions = getFirstAndLastVisibleItem(recyclerView) ?: return

        lastFirstAndLastVisibleItems = firstAndLastVisibleItemPositions

        val (firstVisibleItem, lastVisibleItem) = firstAndLastVisibleItemPositions

        val visibleTrackingUuidToData = getVisibleTrackingDataMap(
            recyclerView.adapter as ItemUuidCallback,
            firstVisibleItem,
            lastVisibleItem
        )

        // An existing entry keeps its isTracked flag and only gets fresh data, so an item is not
        // reported again while it stays visible.
        visibleTrackingUuidToData.forEach { (uuid, data) ->
            idToTrackingData[uuid] =
                idToTrackingData[uuid]?.copy(trackingData = data)
                    ?: DataToBeTracked(isTracked = false, trackingData = data)
        }

        val visiblePGATrackingDataUuidToData = getVisiblePGATrackingDataMap(
            recyclerView.adapter as ItemUuidCallback,
            firstVisibleItem,
            lastVisibleItem
        )

        // PGA entries are never refreshed; the data first seen for a uuid is kept until the entry
        // is removed.
        visiblePGATrackingDataUuidToData.forEach { (uuid, data) ->
            if (uuid !in idToPGATrackingData.keys) {
                idToPGATrackingData[uuid] = DataToBeTracked(isTracked = false, trackingData = data)
            }
        }

        // Cleanup invisible items that are already tracked.
        idToTrackingData =
            idToTrackingData.filter { it.key in visibleTrackingUuidToData.keys || !it.value.isTracked }
                .toMutableMap()
        // For example, a reported item that scrolls out of range is removed, but one whose
        // trackItem returned false stays and can still be reported later while off screen.
        idToPGATrackingData = idToPGATrackingData
            .filter { it.key in visiblePGATrackingDataUuidToData.keys || !it.value.isTracked }
            .toMutableMap()

        // checkForNewItems passes zero deltas, so currently visible items are reported without
        // waiting for a scroll to finish.
        if (dx == 0 && dy == 0) { // initialState
            Timber.d("initialState tracked")
            itemIdsToTrack.forEach { uuid ->
                idToTrackingData[uuid]?.trackingData?.let { trackingData ->
                    idToTrackingData[uuid]?.isTracked = callback.trackItem(trackingData)
                }
            }
            pGAItemIdsToTrack.forEach { uuid ->
                idToPGATrackingData[uuid]?.trackingData?.let { trackingData ->
                    idToPGATrackingData[uuid]?.isTracked = callback.trackItem(trackingData)
                }
            }
        }
    }

    private fun getVisibleTrackingDataMap(
        callback: ItemUuidCallback,
        firstVisibleItem: Int,
        lastVisibleItem: Int
    ): Map<String, TrackingData> {
        // associate keeps the last pair for a repeated uuid. Positions with an empty uuid or no
        // data are dropped, and so is every position if the adapter is not a TrackingDataCallback.
        // For positions 4..6 where only 5 lacks data, the map holds the uuids of 4 and 6.
        return (firstVisibleItem..lastVisibleItem).associate { position ->
            callback.getItemUuid(position) to (callback as? TrackingDataCallback)?.getTrackingData(
                position
            )
        }.filter { (uuid, data) -> uuid.isNotEmpty() && data != null }
            .mapValues { (_, data) -> data!! }
    }

    private fun getVisiblePGATrackingDataMap(
        callback: ItemUuidCallback,
        firstVisibleItem: Int,
        lastVisibleItem: Int
    ): Map<String, TrackingData.PGAMailData> {
        return (firstVisibleItem..lastVisibleItem).associate { position ->
            callback.getItemUuid(position) to (callback as? PGATrackingDataCallback)?.getPGATrackingData(
                position
            )
        }.filter { (uuid, data) -> uuid.isNotEmpty() && data != null }
            .mapValues { (_, data) -> data!! }
    }

    /**
     * Returns null when nothing is laid out or the adapter is empty. The last position is clamped,
     * so a reported 12 with 10 items becomes 9.
     */
    private fun getFirstAndLastVisibleItem(recyclerView: RecyclerView): Pair<Int, Int>? {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItem == RecyclerView.NO_POSITION) {
            return null
        }

        val itemCount = recyclerView.adapter!!.itemCount

        if (itemCount == 0) {
            return null
        }

        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            .coerceIn(0, itemCount - 1)

        return firstVisibleItem to lastVisibleItem
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scrolling finished.
            itemIdsToTrack.forEach { uuid ->
                idToTrackingData[uuid]?.trackingData?.let { trackingData ->
                    idToTrackingData[uuid]?.isTracked = callback.trackItem(trackingData)
                }
            }
            pGAItemIdsToTrack.forEach { uuid ->
                idToPGATrackingData[uuid]?.trackingData?.let { trackingData ->
                    idToPGATrackingData[uuid]?.isTracked = callback.trackItem(trackingData)
                }
            }
        }
    }

    fun checkForNewItems(recyclerView: RecyclerView) {
        onScrolled(recyclerView, 0, 0)
    }

    private var lastFirstAndLastVisibleItems: Pair<Int, Int>? = null

    /**
     * Clears both maps, so every visible item is reported again on the next zero-delta call or
     * idle state.
     */
    fun resetState() {
        idToTrackingData.clear()
        idToPGATrackingData.clear()
    }

    /**
     * isTracked is mutable so the result of trackItem can be stored in the entry inside the map.
     */
    private data class DataToBeTracked(
        var isTracked: Boolean,
        val trackingData: TrackingData
    )
}
