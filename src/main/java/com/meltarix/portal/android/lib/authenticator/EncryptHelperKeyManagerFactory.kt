/*
 * Function object that, on each call, asks the given provider for a key manager and passes on the
 * optional callback, so any migration it triggers gets reported.
 */
package com.meltarix.portal.android.lib.authenticator

import com.meltarix.portal.android.lib.authenticator.keymanager.KeyManager

internal class EncryptHelperKeyManagerFactory(
    private val keyManagerProvider: KeyManagerProvider,
    private val encryptionKeyMigrationTrackingCallback: EncryptionKeyMigrationTrackingCallback?
) : () -> KeyManager {
    override fun invoke(): KeyManager {
        return keyManagerProvider.getKeyManager(encryptionKeyMigrationTrackingCallback)
    }
}
