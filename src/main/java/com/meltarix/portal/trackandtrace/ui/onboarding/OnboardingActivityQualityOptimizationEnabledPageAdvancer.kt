/*
 * Callable that advances the given activity to its next page, passing true.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

internal class OnboardingActivityQualityOptimizationEnabledPageAdvancer(private val activity: OnboardingActivity) : () -> Unit {
    override fun invoke() {
        activity.moveToNextPage(true)
    }
}
