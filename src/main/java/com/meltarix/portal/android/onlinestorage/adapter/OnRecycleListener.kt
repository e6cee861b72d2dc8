package com.meltarix.portal.android.onlinestorage.adapter

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider

/**
 * A view holder that releases what it loaded (its Glide requests) when its view is recycled.
 */
interface OnRecycleListener {

    fun onRecycle(glideRequestBuilderProvider: ListGlideRequestBuilderProvider)
}
