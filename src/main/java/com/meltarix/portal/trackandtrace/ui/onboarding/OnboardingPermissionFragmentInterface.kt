/*
 * Exposes the permission type that an onboarding screen is for.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionType

interface OnboardingPermissionFragmentInterface {
    val permissionType: PermissionType
}
