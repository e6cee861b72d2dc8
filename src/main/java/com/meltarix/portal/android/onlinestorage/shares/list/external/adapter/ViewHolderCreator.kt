package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates the row view holders of the external share list for the adapter.
 */
interface ViewHolderCreator<T : RecyclerView.ViewHolder> {

    fun create(parent: ViewGroup): T
}
