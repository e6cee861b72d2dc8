package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * One scroll of the list: the position it reached and how fast it got there.
 */
data class Scroll(val toPosition: Int, val scrollSpeed: Int)
