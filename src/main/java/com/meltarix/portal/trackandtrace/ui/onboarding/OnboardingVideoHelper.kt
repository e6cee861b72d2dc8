/*
 * Picks the placeholder image and the onboarding video for one permission type, with the video
 * depending on the app brand as well. Both values are lazy, so they are worked out on first access
 * and cached after that. The video URI reads only one of the two private per-brand resource
 * lazies, so the other brand's id is never resolved.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.net.Uri
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionType
import de.web.mobile.android.mail.R

internal class OnboardingVideoHelper(
    context: Context,
    appBrand: Int,
    smartInboxPermission: PermissionData
) {
    /**
     * The drawable depends only on the permission type and is the same for every brand.
     */
    val onboardingVideoPlaceholderRes: Int by lazy {
        when (smartInboxPermission.type) {
            PermissionType.SI_SMART_INBOX -> R.drawable.onboarding_visual_smart_inbox
            PermissionType.SI_TRACK_AND_TRACE -> R.drawable.onboarding_visual_track_and_trace
            PermissionType.SI_INTEREST_BASED_ADS -> R.drawable.onboarding_visual_smart_ad
            PermissionType.SI_MANUAL -> R.drawable.onboarding_visual_quality_optimizing
        }
    }

    val onboardingVideoUri: Uri by lazy {
        Uri.parse(
            "android.resource://${context.packageName}/${
                // brand 1 uses the WEB.DE videos, every other brand the GMX ones
                if (appBrand == 1) {
                    getBrandedVideoResWebDe
                } else {
                    getBrandedVideoResGmx
                }
            }"
        )
    }

    /**
     * Gives the raw video id per permission type for brand 1. The lazy below does the same for
     * every other brand, using its own files.
     */
    private val getBrandedVideoResWebDe by lazy {
        when (smartInboxPermission.type) {
            PermissionType.SI_SMART_INBOX -> R.raw.smart_inbox_onboarding_smart_inbox_webde
            PermissionType.SI_TRACK_AND_TRACE -> R.raw.smart_inbox_onboarding_package_tracking_webde
            PermissionType.SI_INTEREST_BASED_ADS -> R.raw.smart_inbox_onboarding_smart_ads_webde
            PermissionType.SI_MANUAL -> R.raw.smart_inbox_onboarding_quality_optimization_webde
        }
    }

    private val getBrandedVideoResGmx by lazy {
        when (smartInboxPermission.type) {
            PermissionType.SI_SMART_INBOX -> R.raw.smart_inbox_onboarding_smart_inbox_gmx
            PermissionType.SI_TRACK_AND_TRACE -> R.raw.smart_inbox_onboarding_package_tracking_gmx
            PermissionType.SI_INTEREST_BASED_ADS -> R.raw.smart_inbox_onboarding_smart_ads_gmx
            PermissionType.SI_MANUAL -> R.raw.smart_inbox_onboarding_quality_optimization_gmx
        }
    }
}
