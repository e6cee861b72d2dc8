/*
 * Forwards the unhandled content of a nullable Event of Any to the callback, and does nothing
 * otherwise.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.util.viewmodel.Event

class OnboardingActivitySuccessCountdownEventObserver(
    private val onEventUnhandledContent: (Any) -> Unit
) : (Event<Any>?) -> Unit {
    override fun invoke(event: Event<Any>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
