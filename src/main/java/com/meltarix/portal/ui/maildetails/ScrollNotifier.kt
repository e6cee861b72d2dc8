package com.meltarix.portal.ui.maildetails

/**
 * A scrolling view that tells its listeners where it has scrolled to.
 */
interface ScrollNotifier {
    fun addScrollListener(listener: ScrollListener)
    fun removeScrollListener(listener: ScrollListener)

    interface ScrollListener {
        fun onNotifierScroll(y: Int)
    }
}
