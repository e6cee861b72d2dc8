/*
 * Adapts a nullable Event of Boolean into a function-typed observer that forwards its unhandled
 * content to a callback.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.util.viewmodel.Event

class OnboardingActivityNetworkConnectedEventObserver(
    private val onEventUnhandledContent: (Boolean) -> Unit
) : (Event<Boolean>?) -> Unit {
    override fun invoke(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
