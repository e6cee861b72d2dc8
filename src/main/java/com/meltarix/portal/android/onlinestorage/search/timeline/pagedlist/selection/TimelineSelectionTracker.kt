/*
 * Adapts the library's String-keyed SelectionTracker to CloudSelectionTracker by working with each
 * ResourceLight's resourceId. Queries that return resources match the tracker's keys against the
 * adapter's loaded resources, so a selected key whose resource is not loaded still counts but is
 * never returned. An observer caches whether anything is selected and refreshes the adapter only
 * when that flips, and the cached flag is saved and restored together with the tracker state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection

import android.os.Bundle

import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ResourceLight
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePagedAdapter

class TimelineSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: TimelinePagedAdapter
) : CloudSelectionTracker<ResourceLight> {

    init {
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {

            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            // Rebinds every row only on a transition, such as the first selection or clearing the
            // last one, and not on every change while a selection exists.
            private fun updateSelectionModeIfNeeded() {
                if (tracker.hasSelection() != hasSelection) {
                    hasSelection = tracker.hasSelection()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Last selection state seen by the observer, compared against the tracker to detect a flip.
     */
    private var hasSelection: Boolean = false

    override fun areAllItemsSelected(): Boolean {
        // Checks only the loaded resources, skipping non-resource rows that can never be selected.
        return adapter.getLoadedResources().all { tracker.isSelected(it.resourceId) }
    }

    override fun select(resource: ResourceLight): Boolean {
        return tracker.select(resource.resourceId)
    }

    /**
     * Selects only the loaded resources, so rows loaded later stay unselected.
     */
    override fun selectAll() {
        adapter.getLoadedResources().forEach {
            tracker.select(it.resourceId)
        }
    }

    override fun toggleSelection(resource: ResourceLight): Boolean {
        val resourceId = resource.resourceId
        // Returns the tracker's result, which is true when the selection changed.
        return if (tracker.isSelected(resourceId)) {
            tracker.deselect(resourceId)
        } else {
            tracker.select(resource.resourceId)
        }
    }

    override fun clearSelection(): Boolean {
        return tracker.clearSelection()
    }

    /**
     * Returns the first selected resource in adapter order, or null when none of the selected keys
     * belongs to a loaded resource.
     */
    override fun getSelectedResource(): ResourceLight? {
        val selection = tracker.selection.toSet()
        return adapter.getLoadedResources().firstOrNull { selection.contains(it.resourceId) }
    }

    override fun getSelectedResources(): Set<ResourceLight> {
        val selection = tracker.selection.toSet()
        val resourceIds = adapter.getLoadedResources()
        return resourceIds.filter { selection.contains(it.resourceId) }.toSet()
    }

    /**
     * Counts every key in the tracker, including ids whose resources are not loaded, so it can
     * exceed getSelectedResources().size.
     */
    override fun getSelectedResourcesCount(): Int {
        return tracker.selection.size()
    }

    override fun hasSelection(): Boolean {
        return tracker.hasSelection()
    }

    override fun onSaveInstanceState(state: Bundle) {
        state.putBoolean(KEY.HAS_SELECTION, hasSelection)
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        // A null bundle resets the flag to false. It is set before the tracker restores, so
        // onSelectionRestored only refreshes the adapter if the restored selection disagrees with
        // it.
        hasSelection = state?.getBoolean(KEY.HAS_SELECTION, false) ?: false
        tracker.onRestoreInstanceState(state)
    }

    override fun isSelected(resource: ResourceLight?): Boolean {
        return tracker.isSelected(resource?.resourceId)
    }

    /**
     * The cast is unchecked and erased at runtime, so an observer written for non-String keys is
     * not rejected here.
     */
    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }

    internal object KEY {
        const val HAS_SELECTION = "HAS_SELECTION_KEY"
    }

}
