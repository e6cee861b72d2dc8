/*
 * Limits how long the layer stays shown and updates the remaining time on the fragment once per
 * second. When time runs out, it tracks a maximum-show-time event with the permission type and
 * mode, then removes the fragment.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.CountDownTimer

import com.meltarix.portal.tracking.MailTrackerSections

import timber.log.Timber

class PermissionPlayOutDialogFragmentShowTimeoutCountDownTimer(time: Long, private val fragment: PermissionPlayOutDialogFragment) : CountDownTimer(time, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Because this runs only every 1000 ms, the stored value can lag the real remaining time
        // by up to a second.
        fragment.showTimeLeft = millisUntilFinished
    }

    override fun onFinish() {
        Timber.v("Remove PermissionPlayOutDialogFragment counter finished")
        fragment.tracker.callTracker(
                fragment.accountId,
                MailTrackerSections.PPP_LAYER_MAX_SHOW_TIME_REACHED,
                "permtype=${fragment.pppSettings.forcePermissionLayer}&permmode=${fragment.pppSettings.pppMode}")
        Timber.v("show timeout reached for PPP triggered by ${fragment.usecase}")
        fragment.showToastIfDebug("show timeout reached")
        fragment.removeFromFragmentManager()
    }
}
