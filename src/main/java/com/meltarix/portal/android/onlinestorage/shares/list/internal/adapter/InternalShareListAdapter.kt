/*
 * Backs a RecyclerView of internal shares that mixes section headers with share rows in one list.
 * setList diffs the old and new lists with InternalShareListItemDiff, swaps the list, then
 * dispatches notifications. getItemViewType picks the row kind per item, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts and binds it, reading selection state from the
 * SelectionChecker on each bind. Holders implementing OnRecycleListener get the Glide request
 * provider when they are recycled.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem

class InternalShareListAdapter(
    private val listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val shareListViewHolderCreator: ViewHolderCreator<AbstractResourceViewHolder>,
    private val shareListSelectionChecker: SelectionChecker<InternalShareListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only by setList, never changed in place.
     */
    private var shares: List<InternalShareListItem> = ArrayList()

    override fun getItemCount(): Int = shares.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_SHARE -> {
                holder as InternalShareListViewHolder
                val item = getItem(position)
                holder.bind(
                    resource = (item as InternalShareListItem.Resource).resource,
                    isSelected = shareListSelectionChecker.isSelected(getItem(position)),
                    isInSelectionMode = shareListSelectionChecker.isInSelectionMode()
                )
            }
            VIEW_TYPE_SECTION -> {
                holder as InternalShareListSectionViewHolder
                val item = getItem(position)
                holder.bind(item as InternalShareListItem.Section)
            }
        }
    }

    /**
     * Payloads are ignored, so every partial update, including change notifications from setList,
     * becomes a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The holder is handed the adapter's Glide provider before the superclass recycling runs.
        if (holder is OnRecycleListener) {
            holder.onRecycle(listGlideRequestBuilderProvider)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Throws for any view type other than the two that getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_SHARE -> shareListViewHolderCreator.create(parent, listGlideRequestBuilderProvider)
        VIEW_TYPE_SECTION -> InternalShareListSectionViewHolder.create(parent)
        else -> throw IllegalArgumentException("unknown view type $viewType")
    }

    /**
     * Any item that is not a Section becomes a share row, which onBindViewHolder then casts to
     * Resource.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is InternalShareListItem.Section -> VIEW_TYPE_SECTION
        else -> VIEW_TYPE_SHARE
    }

    /**
     * Resources use the hash of their resourceId and sections use their type's integer value, so a
     * section type with intValue 1 gives id 1; any other item kind yields -1.
     */
    override fun getItemId(position: Int): Long {
        val shareListItem = getItem(position)
        return when (shareListItem) {
            is InternalShareListItem.Resource -> shareListItem.resource.resourceId.hashCode().toLong()
            is InternalShareListItem.Section -> shareListItem.type.intValue.toLong()
            else -> -1L
        }
    }

    /**
     * Returns the item at position.
     *
     * @param position the position in the RecyclerView.
     * @return the item at the given position (Resource, Section).
     */
    fun getItem(position: Int) = shares[position]

    fun getItems(): List<InternalShareListItem> = shares

    /**
     * Determine the number of selectable items in the list.
     * This excludes items of type Section.
     */
    fun getSelectableItemCount() = shares.filterIsInstance<InternalShareListItem.Resource>().size

    /**
     * Replace the adapter contents with the given items.
     *
     * @param newShares the new items for the adapter.
     */
    fun setList(newShares: List<InternalShareListItem>) {
        // Computed synchronously against the old list, before that list is replaced.
        val diffResult = DiffUtil.calculateDiff(InternalShareListItemDiff(shares, newShares))
        // The list is swapped before dispatching because the notifications make RecyclerView call
        // getItemCount and bind rows, which must already read the new list.
        shares = newShares
        diffResult.dispatchUpdatesTo(this)
    }

    fun isEmpty() = shares.isEmpty()

    fun getResourcesFromShareListItems(): List<Resource> =
        shares
            .filterIsInstance<InternalShareListItem.Resource>()
            .map { it.resource }

    /**
     * Returns -1 when no Resource has that id; sections never match.
     */
    fun getPosition(resourceId: String): Int =
        shares.indexOfFirst {
            it is InternalShareListItem.Resource && resourceId == it.resource.resourceId
        }

    companion object {
        private const val VIEW_TYPE_SHARE = 0
        private const val VIEW_TYPE_SECTION = 1
    }
}
