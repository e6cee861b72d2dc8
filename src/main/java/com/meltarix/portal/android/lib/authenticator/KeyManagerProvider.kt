/*
 * Chooses which key manager callers get. If the shared-preferences store still holds keys, the
 * stored key is copied into the Android KeyStore and the copy is checked by an encrypt and decrypt
 * round trip. Only when the check passes is the old key deleted and the KeyStore manager returned;
 * otherwise callers keep the preferences manager. With no saved preference keys, the KeyStore
 * manager is returned directly.
 */
package com.meltarix.portal.android.lib.authenticator

import android.content.Context
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.authenticator.keymanager.EncryptionKeyManager
import com.meltarix.portal.android.lib.authenticator.keymanager.KeyManager
import com.meltarix.portal.android.lib.authenticator.keymanager.KeystoreKeyManager
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class KeyManagerProvider(private val context: Context) {

    fun getKeyManager(migrationTracking: EncryptionKeyMigrationTrackingCallback? = null): KeyManager {
        val keystoreKeyManager = KeystoreKeyManager()
        val preferencesKeyManager = EncryptionKeyManager(PreferenceManager.getDefaultSharedPreferences(context))
        // Migration is tried on every call while preference keys remain, so a failed attempt is
        // retried the next time a manager is requested.
        return if (preferencesKeyManager.getNumberOfSavedKeys() > 0) {
            migrateFromPreferencesToKeystore(preferencesKeyManager, keystoreKeyManager, migrationTracking)
        } else {
            keystoreKeyManager
        }
    }

    private fun migrateFromPreferencesToKeystore(
        prefsKeyManager: EncryptionKeyManager,
        keystoreKeyManager: KeystoreKeyManager,
        migrationTracking: EncryptionKeyMigrationTrackingCallback?
    ): KeyManager {
        try {
            val legacyPrivateKey = prefsKeyManager.key
            // A null legacy key makes !! throw, and the catch below turns that into the failure
            // path. setKey logs and swallows its own storage errors, so a failed store shows up
            // only later: the key read then generates a fresh key, which fails the check.
            keystoreKeyManager.setKey(legacyPrivateKey!!)
            val keystorePrivateKey = keystoreKeyManager.key
            if (keystorePrivateKey != null && keystoreMigrationIsSuccessful(keystorePrivateKey, prefsKeyManager.key!!)) {
                prefsKeyManager.deleteKey()
                migrationTracking?.onMigrationSuccess()
                return keystoreKeyManager
            }
        } catch (e: Exception) {
            Timber.e(e, "Migration of private key to the system's KeyStore has failed")
        }
        migrationTracking?.onMigrationFailure()
        return prefsKeyManager
    }

    private fun keystoreMigrationIsSuccessful(keystoreSecretKey: SecretKey, legacySecretKey: SecretKey): Boolean {
        return try {
            // Encrypts fixed text with the legacy key, letting the cipher pick the IV, then
            // decrypts with the KeyStore key under that same IV. The texts match only when both
            // keys agree, and any exception, such as a padding failure from a wrong key, counts as
            // false.
            val legacyEncryptCipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            legacyEncryptCipher.init(Cipher.ENCRYPT_MODE, legacySecretKey)
            val plainText = "Plain Text 392#235#\$^&%*#\$%"
            val securedText = legacyEncryptCipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, keystoreSecretKey, IvParameterSpec(legacyEncryptCipher.iv))
            val unSecuredText = cipher.doFinal(securedText)
            return String(unSecuredText, StandardCharsets.UTF_8) == plainText
        } catch (e: Exception) {
            false
        }
    }
}
