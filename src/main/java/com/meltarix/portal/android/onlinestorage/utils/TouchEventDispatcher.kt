/*
 * Builds a bare touch-release event and hands it straight to a view's touch handling.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.uptimeMillis

class TouchEventDispatcher {
    companion object {
        /**
         * Fires an [MotionEvent.ACTION_UP] for the given view.
         */
        @JvmStatic
        fun actionUp(view: View) {
            // Down time is now and event time 10 ms later, at view-local point 0,0 with no meta
            // state; no ACTION_DOWN precedes it.
            val upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 10,
                MotionEvent.ACTION_UP,
                0f,
                0f,
                0
            )
            view.dispatchTouchEvent(upEvent)
        }
    }

}
