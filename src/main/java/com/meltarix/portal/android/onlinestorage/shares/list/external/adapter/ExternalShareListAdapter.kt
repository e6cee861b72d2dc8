/*
 * Feeds a RecyclerView from one flat list that mixes section headers and share rows. setList diffs
 * the new list against the current one with ExternalShareListItemDiff and dispatches fine-grained
 * updates. getItemViewType maps Section items to the section type and everything else to the share
 * type, and both onCreateViewHolder and onBindViewHolder switch on that type. Selection state is
 * read from selectionChecker at bind time, so a selection change shows only after the affected
 * rows are rebound.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ExternalShareListAdapter(
    private val externalShareListViewHolderCreator: ViewHolderCreator<ExternalShareListViewHolder>,
    private val selectionChecker: SelectionChecker<ExternalShareListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole in setList and never changed in place; passing back the same list
     * instance after mutating it would make the diff see no changes.
     */
    private var shares: List<ExternalShareListItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Share rows come from the injected creator and headers from the section holder's
            // static factory; any other type throws.
            VIEW_TYPE_SHARE -> externalShareListViewHolderCreator.create(parent)
            VIEW_TYPE_SECTION -> ExternalShareListSectionViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Every non-Section item is cast to Resource, so the list must hold only those two
            // kinds.
            VIEW_TYPE_SHARE ->
                (holder as ExternalShareListViewHolder).bind(
                    listItem = getItem(position) as ExternalShareListItem.Resource,
                    isSelected = selectionChecker.isSelected(getItem(position)),
                    isInSelectionMode = selectionChecker.isInSelectionMode()
                )
            VIEW_TYPE_SECTION ->
                (holder as ExternalShareListSectionViewHolder).bind(getItem(position) as ExternalShareListItem.Section)
        }
    }

    /**
     * Payloads are ignored, so partial updates still rebind the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    /**
     * A resource's id is the hash code of its shareHash widened to Long, and a section's id is its
     * type's intValue.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is ExternalShareListItem.Resource -> item.resource.shareHash.hashCode().toLong()
            is ExternalShareListItem.Section -> item.type.intValue.toLong()
            else -> -1L
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is ExternalShareListItem.Section) VIEW_TYPE_SECTION else VIEW_TYPE_SHARE
    }

    override fun getItemCount(): Int {
        return shares.size
    }

    fun getItem(position: Int): ExternalShareListItem {
        return shares[position]
    }

    /**
     * Scans in display order and returns the first Resource with that shareHash, skipping headers;
     * gives NO_POSITION (-1) when none matches.
     */
    fun getPosition(shareHash: String): Int {
        shares.forEachIndexed { index, shareListItem ->
            when (shareListItem) {
                is ExternalShareListItem.Resource -> {
                    if (shareHash == shareListItem.resource.shareHash) {
                        return index
                    }
                }
                else -> Unit
            }
        }
        return RecyclerView.NO_POSITION
    }

    fun setList(newShares: List<ExternalShareListItem>) {
        // The diff is worked out against the old list before the field is swapped, and the updates
        // are dispatched after it, so the RecyclerView already sees the new size and items when it
        // reacts.
        val diffResult = DiffUtil.calculateDiff(ExternalShareListItemDiff(shares, newShares))
        this.shares = newShares

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Counts only share rows, e.g. two headers plus five shares gives 5.
     */
    fun getSelectableItemCount(): Int = shares.filterIsInstance(ExternalShareListItem.Resource::class.java).size

    /**
     * Returns every Resource in display order, whatever its selection state; headers are dropped.
     */
    fun getResourcesFromShareListItems(): List<ExternalShareListItem.Resource> {
        val selectedShareListItems = mutableListOf<ExternalShareListItem.Resource>()
        shares.forEach {
            when (it) {
                is ExternalShareListItem.Resource -> {
                    selectedShareListItems.add(it)
                }
                else -> Unit
            }
        }
        return selectedShareListItems
    }

    fun isEmpty() = shares.isEmpty()

    companion object {
        private const val VIEW_TYPE_SHARE = 0
        private const val VIEW_TYPE_SECTION = 1
    }
}
