package com.meltarix.portal.android.onlinestorage.adapter.selection

/**
 * Lets an adapter ask the screen's selection tracker whether an item is selected and whether the
 * list is in selection mode, so each row can be bound accordingly.
 */
interface SelectionChecker<T> {

    fun isSelected(item: T): Boolean

    fun isInSelectionMode(): Boolean
}
