/*
 * Row holders for the picker list. App keeps the title and icon views found once at creation,
 * while Divider holds only its root view. The sealed base lets the adapter's when cover both
 * kinds.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

sealed class SharingPickerViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    class App(
        rootView: View,
        val title: TextView,
        val icon: ImageView
    ) : SharingPickerViewHolder(rootView)
    class Divider(rootView: View) : SharingPickerViewHolder(rootView)
}
