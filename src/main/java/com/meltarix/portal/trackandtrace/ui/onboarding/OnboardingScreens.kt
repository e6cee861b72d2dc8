package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionType

/**
 * The permission pages of the onboarding wizard, in the order they are shown.
 */
sealed class OnboardingScreens(private val permissionTypes: List<PermissionType>) {

    object All : OnboardingScreens(
        listOf(
            PermissionType.SI_SMART_INBOX,
            PermissionType.SI_TRACK_AND_TRACE,
            PermissionType.SI_MANUAL,
            PermissionType.SI_INTEREST_BASED_ADS
        )
    )

    object WithoutSmartInbox : OnboardingScreens(
        listOf(
            PermissionType.SI_TRACK_AND_TRACE,
            PermissionType.SI_MANUAL,
            PermissionType.SI_INTEREST_BASED_ADS
        )
    )

    object None : OnboardingScreens(emptyList())

    /**
     * Throws IndexOutOfBoundsException for a position without a page.
     */
    fun get(position: Int): PermissionType = permissionTypes[position]

    fun size(): Int = permissionTypes.size
}
