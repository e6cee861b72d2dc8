/*
 * Lists the onboarding permission steps, each tying a PermissionType to the string resources for
 * the step's description and title, plus display flags. None of the four constants overrides the
 * defaulted fields, so every step shows testimonials, shows a new badge and has type "video". The
 * first two steps are not skippable and the last two are.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.holder

import androidx.annotation.StringRes

import com.meltarix.portal.ui.smartinbox.PermissionType

import de.web.mobile.android.mail.R

/**
 * skippable has no default, so each new constant must state it. Declaration order fixes values()
 * and ordinal order.
 */
enum class OnBoardingPermissionHolder(
    val permissionType: PermissionType,
    @StringRes val descriptionRes: Int,
    @StringRes val titleRes: Int,
    val showTestimonials: Boolean = true,
    val skippable: Boolean,
    val showNewBadge: Boolean = true,
    val type: String = "video"
) {
    SMART_INBOX(
        permissionType = PermissionType.SI_SMART_INBOX,
        descriptionRes = R.string.smart_inbox_onboarding_smart_inbox_headline,
        titleRes = R.string.smart_inbox_onboarding_smart_inbox_title,
        skippable = false
    ),
    TRACK_AND_TRACE(
        permissionType = PermissionType.SI_TRACK_AND_TRACE,
        descriptionRes = R.string.smart_inbox_onboarding_tracking_headline,
        titleRes = R.string.smart_inbox_onboarding_tracking_title,
        skippable = false
    ),
    INTERESTED_BASED_ADS(
        permissionType = PermissionType.SI_INTEREST_BASED_ADS,
        descriptionRes = R.string.smart_inbox_onboarding_smart_ads_headline,
        titleRes = R.string.smart_inbox_onboarding_smart_ads_title,
        skippable = true
    ),
    MANUAL_QUALITY(
        permissionType = PermissionType.SI_MANUAL,
        descriptionRes = R.string.smart_inbox_onboarding_quality_headline,
        titleRes = R.string.smart_inbox_onboarding_quality_title,
        skippable = true
    )
}
