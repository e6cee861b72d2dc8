/*
 * Wraps a callback as a function-typed observer for nullable settings-data events, forwarding
 * content only when getContentIfNotHandled returns a non-null value.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData
import com.meltarix.portal.util.viewmodel.Event

class OnboardingActivityNewSettingsDataEventObserver(
    private val onEventUnhandledContent: (SmartInboxSettingsData) -> Unit
) : (Event<SmartInboxSettingsData>?) -> Unit {
    override fun invoke(event: Event<SmartInboxSettingsData>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
