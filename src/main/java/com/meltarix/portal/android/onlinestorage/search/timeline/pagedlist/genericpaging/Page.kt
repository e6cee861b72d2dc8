package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * Represents a page of loaded items.
 */
internal data class Page<T>(val list: List<T?>, var isLoadedFromNetwork: Boolean) {

    /**
     * This is computed once at construction from the list.
     */
    val size = list.size

    val isEmpty: Boolean
        get() = list.isEmpty()
}
