package com.meltarix.portal.account

import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback

import timber.log.Timber

/**
 * Logs how the move of the accounts' token key into the Android keystore ended.
 */
class AndroidKeystoreTokenMigrationCallback : EncryptionKeyMigrationTrackingCallback {

    override fun onMigrationSuccess() {
        Timber.i("Token key moved into the Android keystore")
    }

    override fun onMigrationFailure() {
        Timber.w("Token key could not be moved into the Android keystore")
    }
}
