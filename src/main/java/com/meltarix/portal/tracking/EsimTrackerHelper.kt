/*
 * Reports the device's eSIM capability to the tracker at most once per 24 hours for each instance.
 * Each call to trackEsimCapabilities starts a coroutine on the background dispatcher. When the API
 * level is at least P, the eUICC manager is enabled and the throttle window has passed, the
 * coroutine submits a pixel carrying the eUICC OS version. It then moves the shared
 * earliestTrackingTime forward, and isNotTimedOut reads that value on later calls.
 */
package com.meltarix.portal.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build.VERSION_CODES.P
import android.telephony.euicc.EuiccManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.BuildVersionProvider
import com.meltarix.portal.util.TimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The API level guard in trackEsimCapabilities goes through buildVersionProvider rather than a
 * direct SDK check.
 */
@SuppressLint("NewApi")
class EsimTrackerHelper(
    private val context: Context,
    private val tracker: Tracker,
    private val timeProvider: TimeProvider,
    private val buildVersionProvider: BuildVersionProvider,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The system service is only fetched once the version check has passed, because the && chain
     * short-circuits first.
     */
    private val euiccManager by lazy { context.getSystemService(Context.EUICC_SERVICE) as EuiccManager }

    /**
     * Epoch milliseconds from timeProvider; starting at 0 means the first call is never throttled.
     */
    private var earliestTrackingTime = 0L

    private val scope = CoroutineScope(backgroundDispatcher)

    fun trackEsimCapabilities() {
        scope.launch {
            if (buildVersionProvider.provideBuildVersion() >= P &&
                euiccManager.isEnabled &&
                isNotTimedOut()
            ) {
                // OS versions longer than 32 characters are reported as "unknown"
                val osVersion = euiccManager.euiccInfo?.osVersion?.takeIf { it.length <= 32 } ?: "unknown"
                // The OS version is sent under the errtype key of the pixel label.
                tracker.submitPixel(MailTrackerSections.ESIM_CAPABILITIES, "errtype=$osVersion")
                // Track again at the earliest 24 hours later
                earliestTrackingTime = timeProvider.currentTimeMillis + 86_400_000L
            }
        }
    }

    /**
     * If the last pixel was sent at time T, this is false until the current time reaches T +
     * 86,400,000 ms (24 × 60 × 60 × 1000).
     */
    private fun isNotTimedOut() = timeProvider.currentTimeMillis >= earliestTrackingTime
}
