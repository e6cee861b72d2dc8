package com.meltarix.portal.ui.maildetails

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * Scrolls the header and the body of an opened mail together. Gestures on the header are left to
 * the header (taps, text selection) until its touch listener forces the scroll view to take them;
 * a pinch or a sideways move goes to the mail body, so it can zoom and pan.
 */
class MessageScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), ScrollNotifier {

    private val scrollListeners = LinkedHashSet<ScrollNotifier.ScrollListener>()
    private var innerScrollableView: View? = null
    private var nonInterceptableView: View? = null
    private var downX = 0f
    private var downY = 0f

    var isForcedToHandleTouchEvent = false
        private set

    override fun addScrollListener(listener: ScrollNotifier.ScrollListener) {
        scrollListeners.add(listener)
    }

    override fun removeScrollListener(listener: ScrollNotifier.ScrollListener) {
        scrollListeners.remove(listener)
    }

    fun setInnerScrollableView(view: View?) {
        innerScrollableView = view
    }

    fun setNonInterseptableView(view: View?) {
        nonInterceptableView = view
    }

    fun forceToHandleTouchEvent(force: Boolean) {
        isForcedToHandleTouchEvent = force
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListeners.toList().forEach { it.onNotifierScroll(t) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isForcedToHandleTouchEvent) {
            return true
        }
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        if (ev.pointerCount > 1) {
            // A pinch zooms the body.
            return false
        }
        if (isInside(nonInterceptableView, ev)) {
            return false
        }
        if (ev.actionMasked == MotionEvent.ACTION_MOVE && isInside(innerScrollableView, ev) &&
            Math.abs(ev.x - downX) > Math.abs(ev.y - downY) &&
            innerScrollableView?.canScrollHorizontally(if (ev.x < downX) 1 else -1) == true
        ) {
            // A sideways move pans a wide body.
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun isInside(view: View?, ev: MotionEvent): Boolean {
        if (view == null || view.visibility != View.VISIBLE || view.parent == null) {
            return false
        }
        val rect = Rect()
        view.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(view, rect)
        // The rectangle is in content coordinates, the event in view coordinates.
        return rect.contains(ev.x.toInt() + scrollX, ev.y.toInt() + scrollY)
    }
}
