package com.meltarix.portal.android.mail.login.update

import android.app.Activity
import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Helper class for checking for force updates along the Google PlayStore.
 * Requires the app version in the Google PlayStore to be higher than the installed versions,
 * otherwise it will do nothing because of there is no update available.
 */
class ForceAppUpdateHelper(
    private val appUpdateManager: AppUpdateManager,
    private val bgDispatcher: CoroutineDispatcher,
    private val tracker: Tracker
) {

    companion object {

        /**
         * Request code passed to startUpdateFlowForResult; the result for it is expected in
         * handleAppUpdateResult.
         */
        const val APP_UPDATE_REQUEST_CODE = 5678

        /**
         * Lower bounds in days: values below 7 count as LOW, 7 to 30 as MEDIUM, and 31 or more as
         * HIGH.
         */
        private const val STALENESS_MEDIUM_DAYS = 7
        private const val STALENESS_OLD_DAYS = 31

        val IMMEDIATE_UPDATE_SHOWN_TO_USER = TrackerSection("pi.inappupdate.immediate")
        val IMMEDIATE_UPDATE_CARRIED_OUT = TrackerSection("event.inappupdate.result")
        val IMMEDIATE_UPDATE_CANCELLED_BY_USER = TrackerSection("click.inappupdate.immediate.cancel")
    }

    enum class Staleness(val pixelLabel: String) {
        LOW("0-6d"),
        MEDIUM("7-30d"),
        HIGH("31d+")
    }

    /**
     * A null staleness (no age reported) counts as LOW. Checks run from oldest to newest, so 40
     * gives HIGH and 10 gives MEDIUM.
     */
    private fun getStaleness(clientVersionStalenessDays: Int?): Staleness {
        val staleness = when {
            clientVersionStalenessDays == null -> Staleness.LOW
            clientVersionStalenessDays >= STALENESS_OLD_DAYS -> Staleness.HIGH
            clientVersionStalenessDays >= STALENESS_MEDIUM_DAYS -> Staleness.MEDIUM
            else -> Staleness.LOW
        }
        return staleness
    }

    /**
     * Checking for force updates available in the Google PlayStore and starts them.
     * If an IMMEDIATE UPDATE is available, or one is already in progress, a dialog
     * will appear that prompts the User to update the app to keep using it.
     * @param activity: AppCompatActivity This Activity. Resources needed to request an app update.
     */
    fun checkForceUpdateAvailability(activity: AppCompatActivity) = activity.lifecycleScope.launch {
        // Only the request is made off the main thread. The success listener runs wherever the
        // Play task delivers it, not on bgDispatcher.
        withContext(bgDispatcher) {
            Timber.d("checkForceUpdateAvailability")
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                handleSuccessfulAppUpdateInfo(appUpdateInfo, activity)
            }
        }
    }

    private fun handleSuccessfulAppUpdateInfo(appUpdateInfo: AppUpdateInfo, activity: AppCompatActivity) {
        // An update already in progress is resumed even when no new immediate update is allowed,
        // so an interrupted forced update cannot be skipped.
        if (isImmediateAppUpdate(appUpdateInfo) ||
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            // Tracked before the flow starts, so the pixel is sent even if starting the flow then
            // throws.
            tracker.callAccountIndependentTracker(
                IMMEDIATE_UPDATE_SHOWN_TO_USER,
                "uivariant=${getStaleness(appUpdateInfo.clientVersionStalenessDays()).pixelLabel}"
            )

            try {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    APP_UPDATE_REQUEST_CODE
                )
            } catch (e: IntentSender.SendIntentException) {
                Timber.e(e, "Error while checking app update")
            }
        }
    }

    private fun isImmediateAppUpdate(appUpdateInfo: AppUpdateInfo) =
        appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

    /**
     * Handles the cases when the user deny to update the app or even cancel the process.
     */
    fun handleAppUpdateResult(resultCode: Int, activity: AppCompatActivity) {
        // RESULT_OK needs nothing more, since an immediate update then restarts the app.
        when (resultCode) {
            Activity.RESULT_OK -> {
                Timber.d("Application Update: RESULT_OK")
            }
            Activity.RESULT_CANCELED -> {
                tracker.callAccountIndependentTracker(IMMEDIATE_UPDATE_CANCELLED_BY_USER)
                // Cancelling a forced update closes the activity, so the app cannot be used
                // without updating.
                activity.finish()
            }
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                tracker.callAccountIndependentTracker(
                    IMMEDIATE_UPDATE_CARRIED_OUT,
                    "errtype=RESULT_IN_APP_UPDATE_FAILED"
                )
                // After a failed update the check runs again, which shows the prompt once more
                // while the update is still available.
                checkForceUpdateAvailability(activity)
            }
            else -> {
                tracker.callAccountIndependentTracker(
                    IMMEDIATE_UPDATE_CARRIED_OUT,
                    "errtype=UNKNOWN_RESULT_CODE_$resultCode"
                )
            }
        }
    }
}
