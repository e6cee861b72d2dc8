/*
 * Function-typed observer for nullable permission-error events: a null event or null unhandled
 * content is ignored, and otherwise the callback receives it.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionError
import com.meltarix.portal.util.viewmodel.Event

class OnboardingActivityPermissionErrorEventObserver(
    private val onEventUnhandledContent: (PermissionError) -> Unit
) : (Event<PermissionError>?) -> Unit {
    override fun invoke(event: Event<PermissionError>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
