/*
 * Describes the result of a first load as one of three cases that each expose pages and a total
 * count; only the network case also carries placeholder pages, and the unavailable case has no
 * pages and a count of zero.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

sealed class InitialLoad<out T : Any> {
    abstract val pages: List<List<T>>
    abstract val totalCount: Int

    class LocalResultUnavailable<out T : Any> : InitialLoad<T>() {
        override val pages = emptyList<List<T>>()
        override var totalCount = 0
            private set
    }

    data class LocalResult<out T : Any>(override val pages: List<List<T>>, override val totalCount: Int) : InitialLoad<T>()

    data class NetworkResult<out T : Any>(override val pages: List<List<T>>, override val totalCount: Int, val placeholderPages: List<List<T>>) : InitialLoad<T>()
}
