/*
 * A swipe-to-refresh layout that can be switched off until a chosen touch action arrives.
 * lockSwipeToRefreshUntilNextTouchEvent disables it and records the action. The next intercepted
 * event with that exact action enables it again, and releaseLock does the same directly.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meltarix.portal.android.ui.ThemedSwipeRefreshLayout

class MailSwipeRefreshLayout : ThemedSwipeRefreshLayout {

    /**
     * Zero equals ACTION_DOWN, but this value is only read while isLocked is true.
     */
    private var motionEventAction: Int = 0
    private var isLocked: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Locks swipe-to-refresh until the next touch [MotionEvent] specified as [motionEventAction].
     *
     * @param motionEventAction any of [MotionEvent.ACTION_DOWN], [MotionEvent.ACTION_MOVE],
     * [MotionEvent.ACTION_CANCEL], [MotionEvent.ACTION_POINTER_DOWN], [MotionEvent.ACTION_POINTER_UP]
     */
    fun lockSwipeToRefreshUntilNextTouchEvent(motionEventAction: Int) {
        isEnabled = false
        this.motionEventAction = motionEventAction
        isLocked = true
    }

    fun releaseLock() {
        isEnabled = true
        isLocked = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isLocked && ev.action == motionEventAction) {
            isEnabled = true
            isLocked = false
            // Returning true intercepts the matching event, so child views no longer receive that
            // gesture.
            return true
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }
}
