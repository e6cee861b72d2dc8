package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/**
 * Creates the share rows of the internal share list for the adapter, with the Glide request
 * builders the rows load their thumbnails with.
 */
interface ViewHolderCreator<T : RecyclerView.ViewHolder> {

    fun create(parent: ViewGroup, listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider): T
}
