/*
 * Wraps the Play Core AppUpdateManager for flexible in-app updates. A single
 * InstallStateUpdatedListener is registered at construction. It maps each install state to
 * UpdateStatus and forwards it to the status listener. checkFlexibleUpdateAvailability and
 * startFlexibleUpdateIfAvailable both fetch AppUpdateInfo on bgDispatcher and report back through
 * the listeners. The start call also tracks a view event labeled with the staleness tier and
 * launches the flexible flow. unregister clears both listeners and detaches the install listener,
 * so it should pair with the construction.
 */
package com.meltarix.portal.helper.update

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.tracking.MailTrackerSections

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * This is the wrapper class for the InApp Update API.
 *
 * Uses the client version staleness days to pick the variant of the update prompt.
 */

class InAppUpdateHelper(
    private val appUpdateManager: AppUpdateManager,
    private val bgDispatcher: CoroutineDispatcher,
    private val tracker: Tracker
) {

    /**
     * Install state events that arrive before setStatusListener, or after unregister, are dropped,
     * because the forward uses a safe call.
     */
    private val listener = InstallStateUpdatedListener { state ->
        updateStatusListener?.onStatusChanged(
            mapInstallStatusToUpdateStatus(state.installStatus())
        )
    }

    /**
     * Both listeners are optional. Every callback goes through a safe call, so an unset listener
     * simply receives nothing.
     */
    private var updateAvailabilityListener: UpdateAvailabilityListener? = null
    private var updateStatusListener: UpdateStatusListener? = null

    init {
        appUpdateManager.registerListener(listener)
    }

    /**
     * The when order matters: an available update is reported before any install status. This
     * means IN_PROGRESS or DOWNLOADED is only reported when no new flexible update is offered. The
     * listener callbacks run on bgDispatcher, not on the caller's dispatcher.
     */
    suspend fun checkFlexibleUpdateAvailability() = withContext(bgDispatcher) {
        val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
        val status = mapInstallStatusToUpdateStatus(appUpdateInfo.installStatus())
        when {
            isFlexibleUpdateAvailable(appUpdateInfo) -> {
                try {
                    // If computing the staleness throws, the update is still reported, with
                    // Staleness.LOW.
                    val staleness = getStaleness(appUpdateInfo.clientVersionStalenessDays())
                    updateAvailabilityListener?.onFlexibleUpdateAvailable(staleness)
                } catch (e: Exception) {
                    updateAvailabilityListener?.onFlexibleUpdateAvailable(
                        UpdateAvailabilityListener.Staleness.LOW
                    )
                }
            }

            status == UpdateStatus.IN_PROGRESS || status == UpdateStatus.DOWNLOADED -> {
                updateAvailabilityListener?.onFlexibleUpdateInComplete(status)
            }

            else -> {
                updateAvailabilityListener?.onFlexibleUpdateNotAvailable()
            }
        }
    }

    /**
     * Any exception, from fetching the info or from starting the flow, is reported as FAILED to
     * the status listener, not to the availability listener.
     */
    suspend fun startFlexibleUpdateIfAvailable(activity: Activity) =
        withContext(bgDispatcher) {
            try {
                val appUpdateInfo = appUpdateManager.requestAppUpdateInfo()
                when {
                    isFlexibleUpdateAvailable(appUpdateInfo) -> {
                        // The tracked label is "uivariant=" followed by the staleness tier's
                        // pixelLabel, for example the MEDIUM label for a version that is 5 days
                        // stale.
                        tracker.callAccountIndependentTracker(
                            MailTrackerSections.IN_APP_UPDATE_VIEW_EVENT,
                            "uivariant=" + getStaleness(
                                appUpdateInfo.clientVersionStalenessDays()
                            ).pixelLabel
                        )

                        // Per the Play Core API, the user's choice in the update dialog comes back
                        // to the activity's onActivityResult with REQUEST_CODE_FLEXIBLE_UPDATE.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            activity,
                            REQUEST_CODE_FLEXIBLE_UPDATE
                        )
                    }

                    else -> updateAvailabilityListener?.onFlexibleUpdateNotAvailable()
                }
            } catch (e: Exception) {
                updateStatusListener?.onStatusChanged(UpdateStatus.FAILED)
            }
        }

    /**
     * Installs an update that has already been downloaded. It is typically called after DOWNLOADED
     * is reported.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun setStatusListener(updateStatusListener: UpdateStatusListener) {
        this.updateStatusListener = updateStatusListener
    }

    fun setAvailabilityListener(updateAvailabilityListener: UpdateAvailabilityListener) {
        this.updateAvailabilityListener = updateAvailabilityListener
    }

    fun unregister() {
        updateAvailabilityListener = null
        updateStatusListener = null
        appUpdateManager.unregisterListener(listener)
    }

    private fun isFlexibleUpdateAvailable(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    }

    /**
     * PENDING, DOWNLOADING and INSTALLING all collapse to IN_PROGRESS. Any status code not listed
     * is logged and becomes IGNORED.
     */
    private fun mapInstallStatusToUpdateStatus(@InstallStatus status: Int): UpdateStatus {
        return when (status) {
            InstallStatus.PENDING, InstallStatus.DOWNLOADING, InstallStatus.INSTALLING ->
                UpdateStatus.IN_PROGRESS

            InstallStatus.DOWNLOADED ->
                UpdateStatus.DOWNLOADED

            InstallStatus.FAILED ->
                UpdateStatus.FAILED

            InstallStatus.CANCELED ->
                UpdateStatus.CANCELED

            else -> {
                Timber.d("InstallStatus is not handled: $status")
                UpdateStatus.IGNORED
            }
        }
    }

    /**
     * Both comparisons are strict. 11 or more days gives HIGH, 4 to 10 days gives MEDIUM, and 0 to
     * 3 days or null gives LOW. For example, 10 days is not above 10 but is above 3, so it yields
     * MEDIUM.
     */
    private fun getStaleness(clientVersionStalenessDays: Int?): UpdateAvailabilityListener.Staleness {
        return when {
            clientVersionStalenessDays == null -> UpdateAvailabilityListener.Staleness.LOW
            clientVersionStalenessDays > STALENESS_OLD_DAYS -> UpdateAvailabilityListener.Staleness.HIGH
            clientVersionStalenessDays > STALENESS_MEDIUM_DAYS -> UpdateAvailabilityListener.Staleness.MEDIUM
            else -> UpdateAvailabilityListener.Staleness.LOW
        }
    }

    companion object {
        /**
         * Public so the host activity can match the result of the flow started with this code.
         */
        const val REQUEST_CODE_FLEXIBLE_UPDATE = 901

        private const val STALENESS_OLD_DAYS = 10
        private const val STALENESS_MEDIUM_DAYS = 3
    }
}
