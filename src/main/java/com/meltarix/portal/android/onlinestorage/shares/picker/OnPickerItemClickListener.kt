package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * Told when an app of the sharing picker is chosen.
 */
interface OnPickerItemClickListener {

    fun onPickerItemClicked(appItem: PickerItem.AppItem)
}
