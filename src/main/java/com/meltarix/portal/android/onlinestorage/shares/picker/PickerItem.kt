/*
 * Rows of the share picker list: either an installed app that can receive the share, or a single
 * shared divider.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.graphics.drawable.Drawable

sealed class PickerItem {
    data class AppItem(
        val title: String,
        val iconDrawable: Drawable,
        val packageName: String,
        val className: String
    ) : PickerItem()

    object DividerItem : PickerItem()
}
