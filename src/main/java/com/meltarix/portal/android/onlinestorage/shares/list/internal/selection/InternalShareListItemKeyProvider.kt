/*
 * Maps list positions to string selection keys and back for the RecyclerView selection library,
 * taking both directions from the share list adapter.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter.InternalShareListAdapter

class InternalShareListItemKeyProvider(private val shareListAdapter: InternalShareListAdapter) :
    ItemKeyProvider<String>(SCOPE_CACHED) {

    override fun getKey(position: Int): String? {
        val shareItem = shareListAdapter.getItem(position)
        // Only resource rows get a key, their resource id; any other row type returns null, so the
        // selection library cannot select it.
        return if (shareItem is InternalShareListItem.Resource) shareItem.resource.resourceId else null
    }

    override fun getPosition(key: String): Int {
        return shareListAdapter.getPosition(key)
    }
}
