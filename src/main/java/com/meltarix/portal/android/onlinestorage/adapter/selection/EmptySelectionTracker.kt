/*
 * Implements the selection contract as a tracker that never holds a selection. Every query reports
 * that nothing is selected, while mutations, state save and restore do nothing. Observers are
 * dropped, so they are never notified.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class EmptySelectionTracker : CloudSelectionTracker<Resource> {

    override fun getSelectedResources(): Set<Resource> =
            emptySet()

    override fun getSelectedResourcesCount(): Int = 0

    override fun getSelectedResource(): Resource? = null

    override fun isSelected(resource: Resource?): Boolean = false

    override fun hasSelection(): Boolean = false

    override fun areAllItemsSelected(): Boolean = false

    override fun select(resource: Resource): Boolean =
            false

    override fun selectAll() {
        // Empty body.
    }

    override fun toggleSelection(resource: Resource): Boolean = false

    /**
     * Unlike select and toggleSelection, this reports true even though there was nothing to clear.
     */
    override fun clearSelection(): Boolean = true

    override fun onSaveInstanceState(state: Bundle) {
        // Empty body.
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        // Empty body.
    }

    override fun addObserver(observer: SelectionTracker.SelectionObserver<*>) {
        // Empty body.
    }

}
