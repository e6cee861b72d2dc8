package com.meltarix.portal.android.onlinestorage.shares.spinner

import androidx.annotation.DrawableRes

/**
 * @param T type of the attached item
 * @param title title of the item that will be shown in UI, i.e. "Direkt öffnen ..."
 * @param iconRes drawable resource to use as an icon when displaying in UI
 * @param item the item that gets attached to the model
 */
class SpinnerItemModel<out T>(
    val title: String,
    @DrawableRes
    val iconRes: Int,
    val item: T
)
