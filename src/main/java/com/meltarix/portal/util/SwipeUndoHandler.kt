/*
 * Batches swiped items for a single undo prompt. An item joins the current batch while the prompt
 * is showing and otherwise starts a new batch. The callback gets a copy of the batch each time.
 */
package com.meltarix.portal.util

class SwipeUndoHandler<T>(private val callback: SwipeUndoHandlerCallback<T>) {

    interface SwipeUndoHandlerCallback<T> {

        fun showUndoUi(undoables: List<T>)

        fun isUndoUiCurrentlyShown(): Boolean
    }

    private val currentUndoables: MutableList<T> = mutableListOf()

    fun addUndoable(undoable: T) {
        if (!callback.isUndoUiCurrentlyShown()) {
            currentUndoables.clear()
        }
        currentUndoables += undoable
        showUi()
    }

    private fun showUi() {
        callback.showUndoUi(ArrayList(currentUndoables))
    }

    fun discardUndos() {
        currentUndoables.clear()
    }
}
