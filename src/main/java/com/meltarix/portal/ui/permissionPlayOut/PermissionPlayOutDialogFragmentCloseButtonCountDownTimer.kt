/*
 * Counts down the close-button delay in 100 ms steps and stores the remaining time on the
 * fragment. When it finishes, it sets the delay to zero and starts the close-button animation.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.CountDownTimer

import timber.log.Timber

class PermissionPlayOutDialogFragmentCloseButtonCountDownTimer(time: Long, private val fragment: PermissionPlayOutDialogFragment) : CountDownTimer(time, 100) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.closeButtonDelayLeft = millisUntilFinished
        Timber.v("PPP close button counter ticking - %s ms remaining", millisUntilFinished)
    }

    override fun onFinish() {
        fragment.closeButtonDelayLeft = 0
        fragment.startCloseButtonAnimation(fragment.closeButtonView)
    }
}
