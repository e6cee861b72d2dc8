package com.meltarix.portal.fingerprint

/**
 * Outcome of a biometric unlock: success, an error to show (the user may then use the PIN), or
 * the user's cancelling.
 */
interface BiometricAuthenticatorCallback {
    fun authenticationSucceeded()
    fun biometricPromptError(information: String)
    fun biometricPromptCanceled()
}
