/*
 * Adapts a RecyclerView SelectionTracker keyed by share hash to the CloudSelectionTracker
 * interface for external share resources. The wrapped tracker holds all selection state. Calls
 * that return resources match the selected hashes against the adapter's current resource list, so
 * a hash with no matching resource there is skipped. An observer registered at construction
 * redraws the whole list whenever the selection switches between empty and non-empty.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import android.os.Bundle

import androidx.recyclerview.selection.SelectionTracker

import com.meltarix.portal.android.onlinestorage.adapter.selection.CloudSelectionTracker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

class ExternalShareListSelectionTracker(
    private val tracker: SelectionTracker<String>,
    private val adapter: ExternalShareListAdapter
) : CloudSelectionTracker<ExternalShareListItem.Resource> {

    /**
     * Holds the last seen empty or non-empty state, so the list is redrawn only on a change: false
     * to true on the first selection, but not on later ones.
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
                if (tracker.hasSelection() != hasSelection) {
                    hasSelection = tracker.hasSelection()
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun getSelectedResources(): Set<ExternalShareListItem.Resource> {
        // Copied into a set so each lookup is fast while filtering the adapter's resources.
        val selectedItems = tracker.selection.toSet()
        return adapter.getResourcesFromShareListItems()
            .filter { selectedItems.contains(it.resource.shareHash) }
            .toSet()
    }

    /**
     * Counts raw keys, so it can differ from the size of getSelectedResources() when a selected
     * hash is not in the adapter.
     */
    override fun getSelectedResourcesCount(): Int =
        tracker.selection.size()

    override fun getSelectedResource(): ExternalShareListItem.Resource? {
        val selectedItems = tracker.selection.toSet()

        return adapter.getResourcesFromShareListItems()
            .firstOrNull { selectedItems.contains(it.resource.shareHash) }
    }

    override fun isSelected(resource: ExternalShareListItem.Resource?) =
        tracker.isSelected(resource?.resource?.shareHash)

    override fun hasSelection() =
        tracker.hasSelection()

    /**
     * Compares counts only: with 5 selectable items and 5 selected keys, this returns true.
     */
    override fun areAllItemsSelected() =
        adapter.getSelectableItemCount() == getSelectedResourcesCount()

    override fun select(resource: ExternalShareListItem.Resource) =
        tracker.select(resource.resource.shareHash)

    override fun selectAll() {
        adapter.getResourcesFromShareListItems().forEach {
            tracker.select(it.resource.shareHash)
        }
    }

    /**
     * A selected hash is deselected; any other hash is selected.
     */
    override fun toggleSelection(resource: ExternalShareListItem.Resource) =
        resource.resource.shareHash.let { if (tracker.isSelected(it)) tracker.deselect(it) else tracker.select(it) }

    override fun clearSelection() =
        tracker.clearSelection()

    override fun onSaveInstanceState(state: Bundle) =
        tracker.onSaveInstanceState(state)

    override fun onRestoreInstanceState(state: Bundle?) =
        tracker.onRestoreInstanceState(state)

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        // The cast is unchecked, and the observer is added to the String-keyed tracker whatever
        // its declared key type.
        @Suppress("UNCHECKED_CAST")
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }
}
