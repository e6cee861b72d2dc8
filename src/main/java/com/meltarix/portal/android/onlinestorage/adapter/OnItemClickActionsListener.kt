package com.meltarix.portal.android.onlinestorage.adapter

import androidx.appcompat.widget.PopupMenu
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Told when the "more" button of a resource row is tapped; fills and shows the row's popup menu.
 */
interface OnItemClickActionsListener {

    fun onMoreClicked(position: Int, explorerItem: Resource, popupMenu: PopupMenu)
}
