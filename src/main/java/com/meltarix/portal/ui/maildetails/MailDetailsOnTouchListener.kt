/*
 * Tells taps from drags on a mail-details view. A down event records the start point, and once a
 * move goes more than 24 dp from it, the scroll view is forced to take over touch handling. On up,
 * a forced gesture only releases that flag. A tap instead clears the first text selection found in
 * the view tree or, if there is none, performs a click. A cancel also releases the flag.
 */
package com.meltarix.portal.ui.maildetails

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltarix.portal.android.lib.util.DeviceUtils
import kotlin.math.sqrt

class MailDetailsOnTouchListener(
    context: Context,
    private val scrollView: MessageScrollView
) : View.OnTouchListener {

    private val allowedMovePixels = DeviceUtils.dpToPx(context, 24f)

    /**
     * Overwritten on every down event; each later move is measured from it.
     */
    private var initialPoint = PointF()

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // needed to compare the next time the user "swipes" something
                initialPoint.set(event.x, event.y)
                // Returning true on down keeps the following move and up events coming to this
                // listener.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Straight-line distance: a move of (18, 24) px from the start is 30 px and counts
                // as a drag only if 30 exceeds the threshold.
                if (distance(initialPoint, event.x, event.y) > allowedMovePixels) {
                    // user wants to scroll or zoom
                    scrollView.forceToHandleTouchEvent(true)
                    return true
                }
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                scrollView.forceToHandleTouchEvent(false)
                false
            }
            MotionEvent.ACTION_UP -> {
                if (scrollView.isForcedToHandleTouchEvent) {
                    scrollView.forceToHandleTouchEvent(false)
                } else {

                    // a tap: clear an existing text selection, otherwise pass the click on

                    val textView = view?.let { firstTextViewWithTextSelection(it) }
                    if (textView != null) {
                        // remove text selection of the TextView
                        clearTextSelection(textView)
                    } else {
                        view?.performClick()
                    }
                }
                false
            }
            else -> false
        }
    }

    /**
     * Searches depth-first in child order; a TextView without a selection ends that branch, and
     * views that are neither TextView nor ViewGroup yield null.
     */
    private fun firstTextViewWithTextSelection(view: View): TextView? {
        if (view is TextView) {
            return if (!view.hasSelection()) null else view
        } else if (view is ViewGroup) {
            val viewGroup = view
            for (i in 0 until viewGroup.childCount) {
                val iChild = viewGroup.getChildAt(i)
                val resultViewInChild = firstTextViewWithTextSelection(iChild)
                if (resultViewInChild != null) {
                    return resultViewInChild
                }
            }
        }
        return null
    }

    private fun distance(point: PointF, toX: Float, toY: Float): Float {
        val x = toX - point.x
        val y = toY - point.y
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private fun clearTextSelection(textView: TextView) {
        // The selection is dropped by clearing focus, not by changing the text.
        textView.clearFocus()
    }

}
