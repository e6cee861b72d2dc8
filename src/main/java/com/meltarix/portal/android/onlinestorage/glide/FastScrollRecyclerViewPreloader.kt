/*
 * Adapts RecyclerView scrolling to list-style preloading for Glide. Only scroll movement is
 * forwarded, through Glide's RecyclerView-to-list-view bridge, to a FastScrollListPreloader built
 * once per instance.
 */
package com.meltarix.portal.android.onlinestorage.glide

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestManager
import com.bumptech.glide.integration.recyclerview.RecyclerToListViewScrollListener

/**
 * Scroll listener that forwards RecyclerView scroll events to a [FastScrollListPreloader].
 */
class FastScrollRecyclerViewPreloader<T>(
    requestManager: RequestManager,
    preloadModelProvider: ListPreloader.PreloadModelProvider<T>,
    maxPreload: Int
) : RecyclerView.OnScrollListener() {

    private val recyclerScrollListener: RecyclerToListViewScrollListener

    init {
        // A single preloader is kept for the listener's lifetime, so all scroll events feed the
        // same preloading state.
        val preloader = FastScrollListPreloader(requestManager, preloadModelProvider, maxPreload)
        recyclerScrollListener = RecyclerToListViewScrollListener(preloader)
    }

    /**
     * Only onScrolled is overridden, so scroll-state changes are not passed on to the bridge.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerScrollListener.onScrolled(recyclerView, dx, dy)
    }
}
