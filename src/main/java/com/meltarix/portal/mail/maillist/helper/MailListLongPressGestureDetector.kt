/*
 * Gesture listener that turns a detected long press into a long click on the item view and
 * consumes no other gesture event.
 */
package com.meltarix.portal.mail.maillist.helper

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class MailListLongPressGestureDetector(private val itemView: View): GestureDetector.OnGestureListener {
    private var lastLongClickMillis: Long = 0
    override fun onDown(e: MotionEvent) = false

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = false

    override fun onLongPress(e: MotionEvent) {
        // Ignores a long press within 500 ms of the last handled one. The timestamp starts at 0,
        // so the first press always passes.
        if (lastLongClickMillis + 500 < System.currentTimeMillis()) {
            itemView.performLongClick()
            lastLongClickMillis = System.currentTimeMillis()
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false
}
