package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemKeyProvider

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

/**
 * A [ItemKeyProvider] for [ExternalShareListItem] which uses the share hash as the key.
 *
 * @param shareListAdapter The [ExternalShareListAdapter] to use for lookups.
 */
class ExternalShareListItemKeyProvider(private val shareListAdapter: ExternalShareListAdapter) :
    ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {
    /**
     * Maps a position to its share hash, or null for rows that are not resources, which keeps them
     * out of selection.
     */
    override fun getKey(position: Int): String? {
        val item = shareListAdapter.getItem(position)
        return if (item is ExternalShareListItem.Resource)
            item.resource.shareHash
        else
            null
    }

    /**
     * Reverse lookup by share hash; with cached scope, the adapter must resolve hashes for
     * positions not currently bound.
     */
    override fun getPosition(key: String): Int =
        shareListAdapter.getPosition(key)
}
