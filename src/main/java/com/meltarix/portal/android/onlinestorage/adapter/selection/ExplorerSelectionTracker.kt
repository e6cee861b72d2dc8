/*
 * Adapts the library's String-keyed SelectionTracker to Resource objects, using each resource's
 * resourceId as the key and resolving keys back to resources through the adapter's current items.
 * Any change to the adapter's list calls stopDragSelection, and removals also deselect the
 * affected positions. An observer keeps a local hasSelection flag and refreshes the whole adapter
 * only when the selection switches between empty and non-empty, so item views can redraw for the
 * mode change. The flag is saved in the same Bundle as the tracker's own state.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.TouchEventDispatcher

class ExplorerSelectionTracker(
        private val tracker: SelectionTracker<String>,
        private val adapter: ResourceAdapter,
        private val recyclerView: RecyclerView
) : CloudSelectionTracker<Resource> {

    /**
     * This is the last selection state the adapter was redrawn for. It is compared with the
     * tracker to detect entering or leaving selection mode.
     */
    private var hasSelection: Boolean = false

    init {
        adapter.setListUpdateCallback(object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                stopDragSelection()
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                stopDragSelection()
            }

            override fun onInserted(position: Int, count: Int) {
                stopDragSelection()
            }

            override fun onRemoved(position: Int, count: Int) {
                stopDragSelection()
                for (i in position until position + count) {
                    tracker.deselect(adapter.getItem(i).resourceId)
                }
            }
        })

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

    private fun stopDragSelection() {
        TouchEventDispatcher.actionUp(recyclerView)
    }

    override fun getSelectedResources(): Set<Resource> {
        // Only keys whose resource is still in adapter.items are returned, in adapter order. With
        // keys {a, b} and only a listed, this yields one resource while getSelectedResourcesCount
        // reports 2.
        val selectedKeys = tracker.selection.toSet()
        return adapter.items.filter { selectedKeys.contains(it.resourceId) }.toSet()
    }

    override fun getSelectedResourcesCount(): Int = tracker.selection.size()

    override fun getSelectedResource(): Resource? {
        val selectedKeys = tracker.selection.toSet()
        return adapter.items.firstOrNull { selectedKeys.contains(it.resourceId) }
    }


    override fun isSelected(resource: Resource?): Boolean = tracker.isSelected(resource?.resourceId)

    override fun hasSelection(): Boolean = tracker.hasSelection()

    /**
     * Compares counts only: with 5 items and 5 keys selected it is true, and an empty list with no
     * selection is also true.
     */
    override fun areAllItemsSelected(): Boolean {
        return adapter.getItemCount() == tracker.selection.size()
    }

    override fun select(resource: Resource): Boolean =
            tracker.select(resource.resourceId)

    override fun selectAll() {
        val items = adapter.items
        items.forEach { resource ->
            tracker.select(resource!!.resourceId)
        }
    }

    override fun toggleSelection(resource: Resource): Boolean {
        return if (tracker.isSelected(resource.resourceId))
            tracker.deselect(resource.resourceId)
        else tracker.select(resource.resourceId)
    }

    override fun clearSelection(): Boolean =
            tracker.clearSelection()

    override fun onSaveInstanceState(state: Bundle) {
        state.putBoolean(KEY.HAS_SELECTION, hasSelection)
        tracker.onSaveInstanceState(state)
    }

    /**
     * The flag is restored before the tracker so that onSelectionRestored compares against the
     * saved value and redraws only if it differs. A null bundle resets the flag to false.
     */
    override fun onRestoreInstanceState(state: Bundle?) {
        hasSelection = state?.getBoolean(KEY.HAS_SELECTION, false) ?: false
        tracker.onRestoreInstanceState(state)
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        tracker.addObserver(observer as SelectionTracker.SelectionObserver<String>)
    }

    object KEY {
        const val HAS_SELECTION = "HAS_SELECTION_KEY"
    }
}
