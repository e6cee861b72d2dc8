/*
 * Either a freshly loaded item list or a signal that nothing changed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

sealed class PageLoad {

    data class Result<out T : Any>(val list: List<T>) : PageLoad()

    object NoDataChange : PageLoad()
}
