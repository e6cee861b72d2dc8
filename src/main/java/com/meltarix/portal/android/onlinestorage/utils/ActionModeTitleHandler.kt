/*
 * Sets the action mode's title to a plural string for the selection count; if Resources is null,
 * the title is set to null.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.res.Resources
import androidx.appcompat.view.ActionMode
import com.meltarix.portal.android.onlinestorage.module.R

fun ActionMode.selectedCount(selectionCount: Int, resources: Resources?) {
    val title = resources?.getQuantityString(R.plurals.cloud_action_mode_selected, selectionCount, selectionCount)
    setTitle(title)
}
