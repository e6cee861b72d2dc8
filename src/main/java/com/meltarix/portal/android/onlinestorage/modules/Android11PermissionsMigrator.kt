/*
 * Repairs auto upload on Android 10 (API 29) and later when it is enabled but the read permission
 * is missing. It either asks for ACCESS_MEDIA_LOCATION through an activity result launcher,
 * re-enabling auto upload if the request is granted, or reports the missing permission through the
 * tracking helper. A start mark on the time tracker set before the launch, and its end mark in the
 * callback, measure how long the request took. That duration decides whether a dialog-display
 * event is tracked.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadTrackingHelper
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeTracker
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

class Android11PermissionsMigrator(
    private val autoUploadManager: AutoUploadManager,
    private val tracker: Tracker,
    private val timeTracker: TimeTracker,
    private val androidPermissions: AndroidPermissions,
    private val autoUploadTrackingHelper: AutoUploadTrackingHelper
) {

    /**
     * On API 29+, when auto upload is enabled but the read permission is missing, requests
     * ACCESS_MEDIA_LOCATION if that is possible without further user interaction, and otherwise
     * reports the missing auto upload permission.
     */
    fun fixMissingReadLocationPermissionInAndroid11Plus(
        activityResultCaller: ActivityResultCaller
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (autoUploadManager.isAutoUploadEnabled()) {
                val permissionGranted: Boolean = androidPermissions.isReadPermissionGranted
                if (!permissionGranted) {
                    val permissionRequestPossible =
                        androidPermissions.canSilentlyRequestMediaLocationPermission()
                    if (permissionRequestPossible) {
                        timeTracker.trackStart("access-media-location-permission-request")
                        // The launcher is registered here, at request time; for activities and
                        // fragments AndroidX throws if registration happens after the caller
                        // reaches STARTED, so this method must run early in the lifecycle.
                        val requestPermissionLauncher =
                            activityResultCaller.registerForActivityResult(
                                ActivityResultContracts.RequestPermission()
                            ) { hasBeenAccepted ->
                                trackPotentialPermissionDialogDisplay()
                                // Only an accepted request turns auto upload back on; a denial
                                // leaves it as it is, while the display check above runs either
                                // way.
                                if (hasBeenAccepted) {
                                    autoUploadManager.startOrStopAutoUpload(true)
                                }
                            }
                        // The start mark is set before the launch so that trackEnd in the callback
                        // measures the whole request.
                        requestPermissionLauncher.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    } else {
                        // No request is made on this path; only the missing-permission event is
                        // sent, and nothing is retried here.
                        autoUploadTrackingHelper.tryToSendMissingAutoUploadPermissionPixel()
                    }
                }
            }
        }
    }

    /**
     * For now, we try to track whether the elapsed time between the launcher and the callback is
     * significant enough to assume the permission dialog was actually displayed.
     */
    private fun trackPotentialPermissionDialogDisplay() {
        val elapsed =
            timeTracker.trackEnd("access-media-location-permission-request")
        // The window includes 2501 and excludes 60001, in the unit trackEnd returns: 3000 is
        // tracked, while 2500 and 60001 are not.
        val dialogPotentiallyDisplayed = 2501 <= elapsed && elapsed < 60001
        if (dialogPotentiallyDisplayed) {
            tracker.callTracker(TrackerSection.MEDIA_LOCATION_PERMISSION_DIALOG_DISPLAYED);
        }
    }
}
