package com.meltarix.portal.android.lib.authenticator.keymanager

import javax.crypto.SecretKey

/**
 * Holds the app's secret key (in the platform keystore or, for older installs, in preferences).
 */
interface KeyManager {

    @get:Throws(EncryptionKeyManager.KeySaveFailedException::class)
    val key: SecretKey?

    fun getNumberOfSavedKeys(): Int
}
