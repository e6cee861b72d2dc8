package com.meltarix.portal.android.onlinestorage.adapter

import androidx.appcompat.widget.PopupMenu
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Told about clicks on a resource row: the row itself (through the plain click listener it
 * extends) and its "more" button, for which it fills and shows the row's popup menu.
 */
interface OnItemClickActionsListener : AbstractResourceViewHolder.OnItemClickListener {

    fun onMoreClicked(position: Int, explorerItem: Resource, popupMenu: PopupMenu)
}
