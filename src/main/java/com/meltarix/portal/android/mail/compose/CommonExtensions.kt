/*
 * Adds an end-of-transition hook to AutoTransition by registering a listener that ignores every
 * other transition event.
 */
package com.meltarix.portal.android.mail.compose

import androidx.transition.AutoTransition
import androidx.transition.Transition

internal inline fun AutoTransition.doOnEnd(crossinline onTransitionEnd: () -> Unit) {
    // Adds a new listener on each call and does not remove it here, so two calls on one transition
    // run both callbacks.
    addListener(object : Transition.TransitionListener {

        override fun onTransitionEnd(transition: Transition) = onTransitionEnd()

        // Cancel, pause, resume and start are no-ops; only the end event reaches the callback.
        override fun onTransitionCancel(transition: Transition) = Unit

        override fun onTransitionPause(transition: Transition) = Unit

        override fun onTransitionResume(transition: Transition) = Unit

        override fun onTransitionStart(transition: Transition) = Unit
    })
}
