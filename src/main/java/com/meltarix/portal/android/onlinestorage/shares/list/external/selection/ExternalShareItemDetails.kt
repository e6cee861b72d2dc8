/*
 * Reports an external share row's adapter position and selection key to the RecyclerView selection
 * library, using the share hash as key.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemDetailsLookup

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

class ExternalShareItemDetails(
    private val position: Int,
    private val shareItem: ExternalShareListItem
) : ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition(): Int = position

    /**
     * Rows other than resources give a null key, so they cannot be selected.
     */
    override fun getSelectionKey(): String? =
        (shareItem as? ExternalShareListItem.Resource)?.resource?.shareHash
}
