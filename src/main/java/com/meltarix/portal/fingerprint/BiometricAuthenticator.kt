package com.meltarix.portal.fingerprint

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import de.web.mobile.android.mail.R

/**
 * Unlocks with the device's biometrics (fingerprint, face) through the system prompt.
 */
class BiometricAuthenticator(private val activity: FragmentActivity) {

    private var prompt: BiometricPrompt? = null

    fun canUseBiometricAuthentication(): Boolean =
        BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS

    fun startAuthentication(callback: BiometricAuthenticatorCallback) {
        cancelAuthentication()
        val biometricPrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.authenticationSucceeded()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    when (errorCode) {
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_CANCELED -> callback.biometricPromptCanceled()
                        else -> callback.biometricPromptError(errString.toString())
                    }
                }
            }
        )
        prompt = biometricPrompt
        biometricPrompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.biometric_prompt_title))
                .setSubtitle(activity.getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(activity.getString(R.string.biometric_prompt_negative_button))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        )
    }

    fun cancelAuthentication() {
        prompt?.cancelAuthentication()
        prompt = null
    }
}
