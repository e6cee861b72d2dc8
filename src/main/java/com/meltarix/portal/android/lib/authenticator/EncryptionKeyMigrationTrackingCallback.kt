package com.meltarix.portal.android.lib.authenticator

/**
 * Told how the move of the secret key from preferences into the keystore ended.
 */
interface EncryptionKeyMigrationTrackingCallback {
    fun onMigrationSuccess()

    fun onMigrationFailure()
}
