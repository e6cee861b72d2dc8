/*
 * Runs the given callback when an animation ends and ignores start, cancel and repeat.
 */
package com.meltarix.portal.trackandtrace.views

import android.animation.Animator

class ShipmentViewAnimationEndListener(private val onAnimationEnd: () -> Unit) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        onAnimationEnd.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        // not relevant
    }

    /**
     * A cancelled Animator still calls onAnimationEnd, so the callback runs then as well.
     */
    override fun onAnimationCancel(animation: Animator) {
        // not relevant
    }

    override fun onAnimationRepeat(animation: Animator) {
        // not relevant
    }
}
