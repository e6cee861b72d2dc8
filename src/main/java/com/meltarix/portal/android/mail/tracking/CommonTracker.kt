/*
 * Sends tracking pixels for the mail module on background coroutines. Every public entry point
 * ends in callTrackerInBackground, which hands the same context, account info, section and label
 * to four endpoints in a fixed order and then starts the TrackerCommon worker. The overloads that
 * take an account id first decide which TrackingAccountInfo to attach: the account for that id,
 * the last used account, or the default account. They attach null when no account exists.
 * trackCustomUrl skips the endpoints and queues a raw URI directly on TrackerCommon.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.tracking.TrackerCommon
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.types.AccountTypes

import java.net.URI
import java.net.URISyntaxException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Base implementation for pixel submission.
 */
class CommonTracker(
        private val applicationContext: Context,
        private val moduleAdapter: TrackingModuleAdapter,
        private val toastDisplayingEndpoint: TrackerEndpoint,
        private val brainEndpoint: TrackerEndpoint,
        private val tropEndpoint: TrackerEndpoint,
        private val reachTrackerEndpoint: TrackerEndpoint
) : Tracker, CoroutineScope {

    /**
     * The scope holds only the IO dispatcher, so every launch below runs on the IO pool, and the
     * adapter and endpoint calls stay off the caller's thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
        submitPixel(trackerSection, null)
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?) {
        submitPixel(trackerSection, label)
    }

    /**
     * The caller already supplies the account info here, so no lookup happens and the pixel goes
     * straight to the endpoints.
     */
    override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, label: String?) {
        callTrackerInBackground(applicationContext, trackingAccountInfo, trackerSection, label)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) {
        Timber.w("callTracker %s, %s", accountId, trackerSection)
        submitPixel(accountId, trackerSection, null)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?) {
        Timber.v("callTracker %s, %s, %s", accountId, trackerSection, label)
        submitPixel(accountId, trackerSection, label)
    }

    override fun callIndexPixel(context: Context) {
        Timber.v("callIndexPixel")
        // The index label is built from account and device data only when a last used account is
        // known. With no account at all, the index pixel and the play-service check run with a
        // null account and a null label.
        launch {
            if (moduleAdapter.appInfo.hasAtLeastOneAccount) {
                val accountInfo = moduleAdapter.lastUsedAccountInfo
                val label = accountInfo?.let {
                    val deviceInfo = moduleAdapter.deviceInfo
                    moduleAdapter.constructIndexPixelParametersLabel(it, deviceInfo)
                }

                callTrackerInBackground(context, accountInfo, TrackerSection.INDEX, label)
                trackPlayServiceAvailability(context, accountInfo)
            } else {
                callTrackerInBackground(context, null, TrackerSection.INDEX, null)
                trackPlayServiceAvailability(context, null)
            }
        }
    }

    /**
     * Sends a PLAY_SERVICE_DISABLED pixel with an empty label only when the adapter reports Google
     * Play services missing; otherwise nothing is sent.
     */
    private fun trackPlayServiceAvailability(
            context: Context,
            trackingAccountInfo: TrackingAccountInfo?
    ) {
        if (moduleAdapter.isGooglePlayServiceMissing) {
            callTrackerInBackground(context, trackingAccountInfo, TrackerSection.PLAY_SERVICE_DISABLED, "")
        }
    }

    override fun submitPixel(trackerSection: HostTrackerSection, label: String?) {
        // The check runs on the caller's thread before launching, so a section containing a
        // percent sign throws IllegalArgumentException to the caller instead of being logged.
        require(!trackerSection.brainPixelSection.contains("%")) {
            "The brain pixel section contains a string substitution, make sure the pixel section is properly formatted"
        }

        launch {
            // This try covers only the account lookup; failures inside the endpoints are caught
            // separately in the coroutine that callTrackerInBackground launches.
            try {
                val accountInfo = if (moduleAdapter.appInfo.hasAtLeastOneAccount) {
                    moduleAdapter.lastUsedAccountInfo
                } else {
                    null
                }

                callTrackerInBackground(applicationContext, accountInfo, trackerSection, label)
            } catch (anyException: Exception) {
                Timber.d(anyException, "Can not call tracker.")
            }
        }
    }

    override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, label: String?) {
        require(!trackerSection.brainPixelSection.contains("%")) {
            "The brain pixel section contains a string substitution, make sure the pixel section is properly formatted"
        }

        launch {
            try {
                // Example: accountId 42 looks that account up, and the unified id uses the last
                // used account. Zero or any other non-positive id falls back to the default
                // account, or to null when no account exists.
                val accountInfo: TrackingAccountInfo? = when {
                    accountId > 0 -> moduleAdapter.getTrackingAccountInfo(accountId)
                    // -100 stands for the unified inbox pseudo account
                    accountId == AccountTypes.UNIFIED_ACCOUNT_ID -> moduleAdapter.lastUsedAccountInfo
                    moduleAdapter.appInfo.hasAtLeastOneAccount -> moduleAdapter.defaultTrackingAccountInfo
                    else -> null
                }

                callTrackerInBackground(applicationContext, accountInfo, trackerSection, label)
            } catch (anyException: Exception) {
                Timber.d(anyException, "Can not call tracker.")
            }
        }
    }

    internal fun callTrackerInBackground(
            context: Context,
            account: TrackingAccountInfo?,
            section: HostTrackerSection,
            labels: String?
    ) {
        launch {
            try {
                // The endpoints run one after another in this order. If one throws, the later ones
                // and the worker start are skipped and the failure is only logged.
                toastDisplayingEndpoint.submitPixel(context, account, section, labels)
                brainEndpoint.submitPixel(context, account, section, labels)
                tropEndpoint.submitPixel(context, account, section, labels)
                reachTrackerEndpoint.submitPixel(context, account, section, labels)

                // The worker is started with the application context, not with the context passed
                // in.
                TrackerCommon.spawnWorkerThead(applicationContext)
            } catch (e: Exception) {
                Timber.w(e, "Tracking-preparations failed -> caught")
            }
        }
    }

    override fun trackCustomUrl(url: String?) {
        // Runs on the caller's thread. A null URL does nothing, and a malformed one is logged
        // without queueing anything or starting the worker.
        try {
            if (url != null) {
                Timber.d("trackCustomUrl %s", url)
                TrackerCommon.addToWorkQueue(URI(url))
                TrackerCommon.spawnWorkerThead(applicationContext)
            }
        } catch (e: URISyntaxException) {
            Timber.e(e, "Tracking-preparations failed ")
        }
    }

}
