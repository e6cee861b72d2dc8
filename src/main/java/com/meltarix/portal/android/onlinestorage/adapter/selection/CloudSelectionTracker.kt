/*
 * Defines the selection contract for a list of items of type T: queries about the current
 * selection, single and bulk changes, saving and restoring instance state, and observer
 * registration. The extension properties below only forward to the matching getters so callers can
 * read them as properties.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import android.os.Bundle
import androidx.recyclerview.selection.SelectionTracker

interface CloudSelectionTracker<T> {

    fun getSelectedResources(): Set<T>

    fun getSelectedResourcesCount(): Int

    fun getSelectedResource(): T?

    fun isSelected(resource: T?): Boolean

    fun hasSelection(): Boolean

    fun areAllItemsSelected(): Boolean

    fun select(resource: T): Boolean

    fun selectAll()

    fun toggleSelection(resource: T): Boolean

    fun clearSelection(): Boolean

    fun onSaveInstanceState(state: Bundle)

    fun onRestoreInstanceState(state: Bundle?)

    fun addObserver(observer: SelectionTracker.SelectionObserver<*>)
}

/**
 * Property forms of the tracker's getters, as most callers read them.
 */
val <T> CloudSelectionTracker<T>.selectedResources: Set<T>
    get() = getSelectedResources()

val <T> CloudSelectionTracker<T>.selectedResourcesCount: Int
    get() = getSelectedResourcesCount()

val <T> CloudSelectionTracker<T>.selectedResource: T?
    get() = getSelectedResource()
