/*
 * Holds the four views of a folder row, so bindView can cache them in the row's tag and reuse
 * them.
 */
package com.meltarix.portal.ui.folder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

internal data class FolderItemViewHolder(
    val name: TextView,
    val icon: ImageView,
    val unreadCount: TextView,
    val layFolder: LinearLayout
)
