/*
 * Defines the three result states of security verification: confirmed, blocked and warning info.
 * Each state carries two fixed tracker sections, one for when its screen is shown and one for back
 * navigation from it, so callers can track the screen without checking which state they hold.
 */
package com.meltarix.portal.android.securityverification.ui

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.securityverification.tracking.TrackerSections

sealed interface SecurityVerificationActionsState : SecurityVerificationState {

    val impressionTracker: TrackerSection
    val backNavigationTracker: TrackerSection

    /**
     * This state needs no data, so it is a single object.
     */
    object LoginConfirmed : SecurityVerificationActionsState {
        override val impressionTracker: TrackerSection = TrackerSections.PI_CONFIRMED
        override val backNavigationTracker: TrackerSection = TrackerSections.CLICK_BACK_IN_CONFIRMED
    }

    data class LoginBlocked(val brand: String) : SecurityVerificationActionsState {
        override val impressionTracker: TrackerSection = TrackerSections.PI_BLOCKED
        override val backNavigationTracker: TrackerSection = TrackerSections.CLICK_BACK_IN_BLOCKED
    }

    /**
     * The warning state carries the account address and brand for display.
     */
    data class WarningInfo(
        val emailAddress: String,
        val emailBrand: String,
        val loginAttemptDescription: String = "",
    ) : SecurityVerificationActionsState {
        override val impressionTracker: TrackerSection = TrackerSections.PI_INFO
        override val backNavigationTracker: TrackerSection = TrackerSections.CLICK_BACK_IN_INFO
    }
}
