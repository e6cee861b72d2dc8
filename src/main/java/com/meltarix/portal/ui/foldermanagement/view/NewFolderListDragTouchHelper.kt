package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the folders of the folder management list be dragged up and down (started from their drag
 * handle); the sorting header stays at the top. Dropping a folder reports the move.
 */
class NewFolderListDragTouchHelper(
    private val adapter: FolderManagementListAdapter,
    private val itemMoveCallback: ItemMoveCallback
) : ItemTouchHelper.Callback() {

    private var moved = false

    // Drags start only from the handle, through ItemTouchHelper.startDrag.
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is FolderManagementListItemViewHolder) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        } else {
            0
        }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (target !is FolderManagementListItemViewHolder) {
            return false
        }
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (moved) {
            moved = false
            itemMoveCallback.moveDone()
        }
    }
}
