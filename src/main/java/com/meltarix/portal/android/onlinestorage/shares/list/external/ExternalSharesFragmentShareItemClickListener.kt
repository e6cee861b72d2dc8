package com.meltarix.portal.android.onlinestorage.shares.list.external

import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder

/**
 * Toggles the selection of a clicked share while items are selectable, otherwise opens the share
 * unless a selection exists.
 *
 * @param fragment the parent fragment.
 * @param creator The parent view holder creator.
 */
class ExternalSharesFragmentShareItemClickListener internal constructor(
    private val fragment: ExternalSharesFragment,
    private val creator: ExternalSharesFragment.ShareListItemViewHolderCreator
) : ExternalShareListViewHolder.OnItemClickListener {

    /**
     * Clicks while selectable only toggle the selection; otherwise the share opens only when
     * nothing is selected, so a click during an active selection does nothing.
     */
    override fun onItemClicked(position: Int, resource: ExternalShareListItem.Resource, isSelectable: Boolean) {
        val tracker = fragment.selectionTracker
        if (isSelectable) {
            tracker.toggleSelection(resource)
        } else if (!tracker.hasSelection()) {
            // The share is opened by owner name and share hash taken from the wrapped share.
            ExternalShareActivity.start(
                creator.context,
                resource.resource.ownerName,
                resource.resource.shareHash
            )
        }
    }
}
