/*
 * Sends a missing-permission tracking pixel at most once per 24 hours. The public method checks
 * the timestamp held in the tracker store, saves the current time before calling the tracker, and
 * labels the pixel with the short names of any read permissions that are not granted.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import java.util.concurrent.TimeUnit

class AutoUploadTrackingHelper(
    private val tracker: Tracker,
    private val trackerStore: TrackerStore,
    private val androidPermissions: AndroidPermissions,
    private val currentTime: CurrentTime
) {

    /**
     * A stored value of -1 or lower counts as unset and passes at once. Otherwise a full day must
     * have strictly elapsed: a stored 1000 ms only passes once the clock is past 86,401,000 ms.
     */
    private fun has24HoursPassedSet(): Boolean {
        return trackerStore.missingPermissionsTimestamp <= -1 ||
                trackerStore.missingPermissionsTimestamp + TimeUnit.DAYS.toMillis(1) < currentTime.getMillis()
    }

    private fun generateTrackingLabel(): String {
        var missingPermissions = false
        val missingPermissionsList = StringBuilder("uivariant=")
        for (permission in AndroidPermissions.readPermissions) {
            if (!androidPermissions.hasPermission(permission)) {
                missingPermissions = true
                // Keeps only the text after the last dot, so two missing names ending in A and B
                // give "uivariant=A|B".
                missingPermissionsList.append(permission.substringAfterLast("."), "|")
            }
        }
        // When every permission is granted the label is empty, not a bare "uivariant=".
        return if (missingPermissions) {
            // drop the trailing delimiter
            missingPermissionsList.toString().dropLast(1)
        } else {
            ""
        }
    }

    fun tryToSendMissingAutoUploadPermissionPixel() {
        if (has24HoursPassedSet()) {
            trackerStore.setMissingPermissionsTimestamp(currentTime.getMillis())
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_MISSING_PERMISSION, generateTrackingLabel())
        }
    }
}
