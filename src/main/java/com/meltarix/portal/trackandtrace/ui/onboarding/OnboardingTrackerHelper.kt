/*
 * Sends onboarding events to Tracker, using the overload without a label whenever the label is
 * blank. One method takes a ready TrackerSection. The other builds the section from a pixel value
 * and a pixel name chosen by permission type, and drops the event for types that have no pixel
 * name. getTrackingLabel gives label strings per permission type, kept apart from those pixel
 * names.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.ui.smartinbox.PermissionType
import dagger.Reusable

@Reusable
class OnboardingTrackerHelper(val trackerHelper: Tracker) {
    fun callTracker(accountId: Long, trackerSection: TrackerSection, label: String) {
        if (label.isBlank()) {
            trackerHelper.callTracker(accountId, trackerSection)
        } else {
            trackerHelper.callTracker(accountId, trackerSection, label)
        }
    }

    fun callTracker(accountId: Long, permissionType: PermissionType, pixelValue: String, label: String) {
        // Unmapped permission types return here, so nothing is tracked for them.
        val pixelName = permissionType.pixelName ?: return
        if (label.isBlank()) {
            trackerHelper.callTracker(
                accountId,
                MailTrackerHelper.createTrackerSectionFromFormat(pixelValue, pixelName)
            )
        } else {
            trackerHelper.callTracker(
                accountId,
                MailTrackerHelper.createTrackerSectionFromFormat(pixelValue, pixelName),
                label
            )
        }
    }

    private val PermissionType.pixelName
        get() = when (this) {
            PermissionType.SI_SMART_INBOX -> "smartinboxoptin"
            PermissionType.SI_TRACK_AND_TRACE -> "tntoptin"
            PermissionType.SI_INTEREST_BASED_ADS -> "smartadoptin"
            PermissionType.SI_MANUAL -> "manualoptin"
            else -> null
        }

    /**
     * The labels match pixelName except for track and trace, which is labelled "shoppingoptin"
     * here but has the pixel name "tntoptin". Unmapped types return null.
     */
    fun getTrackingLabel(permissionType: PermissionType): String? {
        return when (permissionType) {
            PermissionType.SI_SMART_INBOX -> "smartinboxoptin"
            PermissionType.SI_TRACK_AND_TRACE -> "shoppingoptin"
            PermissionType.SI_INTEREST_BASED_ADS -> "smartadoptin"
            PermissionType.SI_MANUAL -> "manualoptin"

            else -> null
        }
    }
}
