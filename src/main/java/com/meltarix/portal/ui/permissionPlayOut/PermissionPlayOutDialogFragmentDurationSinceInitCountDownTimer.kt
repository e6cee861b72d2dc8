/*
 * Counts down in 100 ms steps how long the layer may take before it is shown, and stores the
 * remaining time on the fragment. When it finishes, it tracks a time-out event with the permission
 * type, the mode and the active network type. It then hides the blocking progress and removes the
 * fragment.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.CountDownTimer

import com.meltarix.portal.tracking.MailTrackerSections

import java.util.Locale

import timber.log.Timber

class PermissionPlayOutDialogFragmentDurationSinceInitCountDownTimer(time: Long, private val fragment: PermissionPlayOutDialogFragment) : CountDownTimer(time, 100) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.untilShowTimeLeft = millisUntilFinished
        Timber.v("PPP show counter ticking - %s ms remaining", millisUntilFinished)
    }

    override fun onFinish() {
        Timber.v("PPP show counter finished")
        val connectionType = fragment.connectivityManagerWrapper.getActiveNetworkTypeName()
        // The network type is lowercased with the device's default locale before it is added as
        // the connectionType query value.
        val connectionTypeNameLowercase = connectionType.lowercase(Locale.getDefault())
        fragment.tracker.callTracker(
                fragment.accountId,
                MailTrackerSections.PPP_LAYER_TIME_OUT_REACHED,
                "pppstep=pppshow&permtype=${fragment.pppSettings.forcePermissionLayer}&permmode=${fragment.pppSettings.pppMode}&connectionType=$connectionTypeNameLowercase")
        fragment.hidePPPForceModeBlockingProgress()
        Timber.v("durationSinceInit timeout reached for PPP triggered by ${fragment.usecase}")
        fragment.showToastIfDebug("durationSinceInit timeout reached")
        fragment.removeFromFragmentManager()
    }
}
