/*
 * Adapts the RecyclerView selection library's string-keyed tracker to the resource-based
 * CloudSelectionTracker interface for the internal share list. Selection keys are resource ids, so
 * each method turns a Resource into its id, or matches tracker ids against the adapter's resources
 * to get Resource objects back. An observer registered at construction rebinds the whole adapter
 * whenever selection turns on or off. Saving and restoring state and registering extra observers
 * go straight to the wrapped tracker.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter

class InternalShareListSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: InternalShareListAdapter
) : CloudSelectionTracker<Resource> {

    /**
     * Last selection state seen by the observer; comparing against it means the adapter rebinds
     * once per switch into or out of selection mode, not on every single change.
     */
    private var hasSelection = false

    init {
        tracker.addObserver(object : SelectionTracker.SelectionObserver<String>() {
            override fun onSelectionChanged() {
                updateSelectionModeIfNeeded()
            }

            override fun onSelectionRestored() {
                updateSelectionModeIfNeeded()
            }

            private fun updateSelectionModeIfNeeded() {
                val currentHasSelection = tracker.hasSelection()
                if (currentHasSelection != hasSelection) {
                    hasSelection = currentHasSelection
                    // Rebinds every row so each one can redraw for the new mode.
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun getSelectedResources(): Set<Resource> {
            // Filtering the adapter's resources keeps them in adapter order and drops any selected
            // id no longer present in the list.
            val selectedIds = tracker.selection.toSet()
            return adapter.getResourcesFromShareListItems().filter { selectedIds.contains(it.resourceId) }.toSet()
    }

    /**
     * Counts the raw tracker keys without matching them against the adapter.
     */
    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override fun getSelectedResource(): Resource? {
            val selectedIds = tracker.selection.toSet()
            return adapter.getResourcesFromShareListItems().firstOrNull { selectedIds.contains(it.resourceId) }
    }

    override fun hasSelection(): Boolean {
        return tracker.hasSelection()
    }

    override fun areAllItemsSelected(): Boolean {
        // Compares counts only: with 5 selectable items, 5 selected keys returns true.
        return adapter.getSelectableItemCount() == getSelectedResourcesCount()
    }

    override fun isSelected(resource: Resource?): Boolean {
        return tracker.isSelected(resource?.resourceId)
    }

    override fun select(resource: Resource): Boolean {
        return tracker.select(resource.resourceId)
    }

    override fun selectAll() {
        // Selects one item at a time, so observers may be notified once per item.
        adapter.getResourcesFromShareListItems().forEach { select(it) }
    }

    override fun toggleSelection(resource: Resource): Boolean {
        // Returns the tracker's result, which reports whether the selection actually changed.
        return if (tracker.isSelected(resource.resourceId)) {
            tracker.deselect(resource.resourceId)
        } else {
            select(resource)
        }
    }

    override fun clearSelection(): Boolean {
        return tracker.clearSelection()
    }

    override fun onSaveInstanceState(state: Bundle) {
        tracker.onSaveInstanceState(state)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        tracker.onRestoreInstanceState(savedInstanceState)
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        // The cast is unchecked; the wrapped tracker only works with String keys.
        @Suppress("UNCHECKED_CAST")
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }
}
