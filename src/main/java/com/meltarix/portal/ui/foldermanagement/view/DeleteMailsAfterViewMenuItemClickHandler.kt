/*
 * Handles a click on one entry of the delete-after dropdown. It reads the chosen ExpireTimeObject
 * by its index, closes the menu, shows the entry's label, then reports its day count to the
 * caller.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.runtime.MutableState

import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

internal class DeleteMailsAfterViewMenuItemClickHandler(
    private val expireTimeObjects: List<ExpireTimeObject>,
    private val index: Int,
    private val onDaySelected: (Int) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val selectedDateState: MutableState<String>
) : () -> Unit {
    override fun invoke(
    ) {
        expandedState.value = false
        // The index must lie within expireTimeObjects, otherwise this line throws before
        // onDaySelected is reached.
        selectedDateState.value = expireTimeObjects[index].prettyPrintString
        onDaySelected.invoke(
            expireTimeObjects[index].days
        )

    }
}
