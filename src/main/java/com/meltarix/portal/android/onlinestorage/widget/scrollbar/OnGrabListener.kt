package com.meltarix.portal.android.onlinestorage.widget.scrollbar

/**
 * Told when the user grabs and releases the handle of the fast scroller.
 */
interface OnGrabListener {

    fun onHandleGrabbed()

    fun onHandleReleased()
}
