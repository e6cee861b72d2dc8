/*
 * Maps a PermissionData to one of the four testimonial lists held by TestimonyDataProvider; as a
 * () -> List<Testimony>, it reads the provider's property again on each invocation instead of
 * caching it.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionType

/**
 * Picks the list of testimonials matching the type of the given permission.
 */
internal class TestimonyDataProviderPermissionListSelector(
    private val smartInboxPermission: PermissionData,
    private val provider: TestimonyDataProvider
) : () -> List<Testimony> {

    override fun invoke(): List<Testimony> {
        // With no else branch, this when must cover every PermissionType, so a new type will not
        // compile until a list is mapped here.
        return when (smartInboxPermission.type) {
            PermissionType.SI_SMART_INBOX -> provider.listOfTestimonySmartInbox
            PermissionType.SI_TRACK_AND_TRACE -> provider.listOfTestimonyTracking
            PermissionType.SI_INTEREST_BASED_ADS -> provider.listOfTestimonySmartAds
            PermissionType.SI_MANUAL -> provider.listOfTestimonyOptimization
        }
    }
}
