/*
 * Binds the alphabetical sorting checkbox row. bind sets the box from stored state without
 * reporting it. Later taps by the user go through the listener to
 * callback.alphabeticSortingClicked with the new checked value.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import de.web.mobile.android.mail.R

class FolderManagementAlphabeticalSortingItemViewHolder(
    item: View,
    private val callback: FolderManagementAdapterCallback
) : RecyclerView.ViewHolder(item) {
    private val checkbox: CheckBox = item.findViewById(R.id.folder_management_is_alphabetical_sorting)
    /**
     * The listener is kept in a field so it can be removed and attached again around every
     * programmatic update.
     */
    private val checkboxOnClickListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        callback.alphabeticSortingClicked(isChecked)
    }

    fun bind(isAlphabeticSortingEnabled: Boolean){
        setCheckedSWithoutNotifyListener(checkbox, isAlphabeticSortingEnabled)
    }

    /**
     * bind runs each time a holder is recycled, so without this detach and reattach, setting
     * isChecked would fire alphabeticSortingClicked as if the user had toggled the box.
     */
    private fun setCheckedSWithoutNotifyListener(checkBox: CheckBox, isChecked: Boolean) {
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = isChecked
        checkBox.setOnCheckedChangeListener(checkboxOnClickListener)
    }
}
