/*
 * Enumerates the three onboarding paths that OnboardingFlowRepository chooses between.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

enum class OnboardingFlow {
    SHOW_ALL_STEPS, SKIP_SMART_INBOX_STEP, WIZARD_DISABLED
}
