package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the whole app's lifecycle: going to the background starts the PIN lock's delay, coming
 * back locks the app once the delay has passed.
 */
class PinLockLifecycleObserver(private val pinLockManager: PinLockManager) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        pinLockManager.onMoveToForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        pinLockManager.onMoveToBackground()
    }
}
