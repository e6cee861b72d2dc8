/*
 * Maps selection keys to adapter positions and back through ResourceAdapter, using each item's
 * resourceId as the key; SCOPE_CACHED limits lookups to items recently bound in the RecyclerView.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter

internal class ExplorerItemKeyProvider(private val adapter: ResourceAdapter) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {
    override fun getKey(position: Int): String {
        return adapter.getItem(position).resourceId
    }

    override fun getPosition(key: String): Int {
        return adapter.getPosition(key)
    }
}
