package com.meltarix.portal.android.lib.authenticator

import android.content.Context
import android.util.Base64
import com.meltarix.portal.android.lib.authenticator.keymanager.KeyManager
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

/**
 * Encrypts the app's secrets (tokens, passwords, URIs) with the app's AES key (AES/CBC/PKCS7).
 * An encrypted value is the Base64 (no wrap) of the 16-byte IV followed by the cipher text. The
 * key manager is made on first use, which may move an old key from preferences into the keystore.
 */
class EncryptHelper private constructor(keyManagerProvider: () -> KeyManager) {

    private val keyManager: KeyManager by lazy(keyManagerProvider)
    private val cipherProvider: () -> Cipher = EncryptHelperCipherFactory

    /**
     * @throws IllegalStateException when there is no key
     */
    fun encryptBase64Unsafe(plainText: String): String {
        val cipher = cipherProvider()
        cipher.init(Cipher.ENCRYPT_MODE, keyManager.key ?: throw IllegalStateException("No encryption key"))
        val cipherText = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(cipher.iv + cipherText, Base64.NO_WRAP)
    }

    /**
     * @return the encrypted text, or null for null or when encrypting fails
     */
    fun encryptBase64(plainText: String?): String? {
        if (plainText == null) return null
        return try {
            encryptBase64Unsafe(plainText)
        } catch (e: Exception) {
            Timber.e(e, "Could not encrypt")
            null
        }
    }

    /**
     * @return the plain text, or null for null or when decrypting fails
     */
    fun decryptBase64(encryptedText: String?): String? {
        if (encryptedText == null) return null
        return try {
            val bytes = Base64.decode(encryptedText, Base64.NO_WRAP)
            val cipher = cipherProvider()
            cipher.init(
                Cipher.DECRYPT_MODE,
                keyManager.key ?: throw IllegalStateException("No encryption key"),
                IvParameterSpec(bytes, 0, IV_LENGTH)
            )
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            Timber.e(e, "Could not decrypt")
            null
        }
    }

    /**
     * For values stored as blobs (the PGP private key password): the bytes of encryptBase64.
     */
    fun encrypt(plainText: String?): ByteArray? = encryptBase64(plainText)?.toByteArray(StandardCharsets.UTF_8)

    fun decrypt(encrypted: ByteArray?): String? = decryptBase64(encrypted?.toString(StandardCharsets.UTF_8))

    fun encryptToken(token: String?): String? = encryptBase64(token)

    fun decryptToken(encryptedToken: String?): String? = decryptBase64(encryptedToken)

    companion object {
        private const val IV_LENGTH = 16

        @Volatile
        private var instance: EncryptHelper? = null

        /**
         * The one helper of the process; the migration callback counts only for the call that
         * makes it.
         */
        @JvmStatic
        @JvmOverloads
        fun getInstance(
            context: Context,
            migrationTrackingCallback: EncryptionKeyMigrationTrackingCallback? = null
        ): EncryptHelper = instance ?: synchronized(this) {
            instance ?: EncryptHelper(
                EncryptHelperKeyManagerFactory(KeyManagerProvider(context.applicationContext), migrationTrackingCallback)
            ).also { instance = it }
        }
    }
}
