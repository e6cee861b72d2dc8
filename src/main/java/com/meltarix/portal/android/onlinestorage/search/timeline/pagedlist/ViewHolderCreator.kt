package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/**
 * Creates the media cells of the timeline for the paged adapter.
 */
interface ViewHolderCreator<T : RecyclerView.ViewHolder> {

    fun create(
        parent: ViewGroup,
        glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
        viewHolderDrawableLoader: ViewHolderDrawableLoader
    ): T
}
