/*
 * Callbacks reporting pin entry progress, completion, clearing and biometric requests.
 */
package com.meltarix.portal.ui.pinlock

interface PinLockChangeListener {

    fun onComplete(pin: String)
    fun onEmpty()
    fun onChanged(length: Int, pin: String)
    fun onBiometricAuthenticationRequest()
}
