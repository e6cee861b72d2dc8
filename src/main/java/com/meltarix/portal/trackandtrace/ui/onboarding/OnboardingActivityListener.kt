package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionData

/**
 * Implemented by the activity that hosts the onboarding permission pages.
 */
interface OnboardingActivityListener {

    /**
     * Called by a permission page once its view exists, so the host can show the legal texts of
     * the page that is currently visible.
     */
    fun registerBottomScrollListener(
        smartInboxPermission: PermissionData,
        onboardingPermissionFragmentInterface: OnboardingPermissionFragmentInterface
    )
}
