/*
 * Describes the list item at one adapter position to the selection library, using the resource's
 * resourceId as its key; a null resource gives a null key.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

internal class ExplorerItemDetails(private val position: Int, private val explorerItem: Resource?) :
        ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition(): Int {
        return position
    }

    override fun getSelectionKey(): String? {
        return explorerItem?.resourceId
    }
}
