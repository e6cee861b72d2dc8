/*
 * Keeps one AES key in the Android KeyStore under a fixed alias, either importing a given key or
 * generating one on first read. Each public operation loads the store before use. The key getter,
 * setKey and generateKey all lock on the same instance, so a read cannot interleave with a write
 * or a generation. The listed checked crypto and storage errors are logged and mapped to null, -1
 * or a no-op; any other exception propagates.
 */
package com.meltarix.portal.android.lib.authenticator.keymanager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import timber.log.Timber

@ExcludeFromJacocoGeneratedReport
class KeystoreKeyManager : KeyManager {

    /**
     * Created lazily, so the provider lookup happens on first use; load(null) in each method then
     * initializes the store, since a KeyStore must be loaded before its entries are read.
     */
    private val keyStore: KeyStore by lazy { KeyStore.getInstance(ANDROID_KEY_STORE) }

    @get:Synchronized
    override val key: SecretKey?
        get() {
            return try {
                // A load error is caught below and gives null instead of generating a fresh key.
                keyStore.load(null)
                if (keyStore.containsAlias(APP_KEY_ALIAS)) {
                    (keyStore.getEntry(APP_KEY_ALIAS, null) as KeyStore.SecretKeyEntry).secretKey
                } else {
                    // With no entry yet, the KeyStore generator stores the new key under the
                    // alias, so later reads take the branch above and return that same key.
                    generateKey()
                }
            } catch (e: Exception) {
                // Failures thrown from generateKey land here too, so a failed generation also
                // yields null rather than an exception.
                when (e) {
                    is CertificateException,
                    is IOException,
                    is NoSuchAlgorithmException,
                    is KeyStoreException,
                    is UnrecoverableEntryException,
                    is NoSuchProviderException,
                    is InvalidAlgorithmParameterException
                    -> {
                        Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
                        null
                    }
                    else -> throw e
                }
            }
        }

    override fun getNumberOfSavedKeys(): Int {
        return try {
            keyStore.load(null)
            // Counts every entry in this app's KeyStore, not only the alias used here, and gives
            // -1 on the listed errors.
            keyStore.size()
        } catch (e: Exception) {
            when (e) {
                is KeyStoreException,
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException
                -> {
                    Timber.e(e.message, "Error fetching the number of keys in keystore...")
                    -1
                }
                else -> throw e
            }
        }
    }

    @Synchronized
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun setKey(key: SecretKey) {
        try {
            keyStore.load(null)
            // Import protection mirrors generateKey: CBC mode, PKCS7 padding and randomized
            // encryption turned off, which lets callers supply their own IV when encrypting with
            // the stored key.
            val protectionParameter = KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setRandomizedEncryptionRequired(false)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()
            // An existing entry under the alias is replaced by this one.
            keyStore.setEntry(APP_KEY_ALIAS, KeyStore.SecretKeyEntry(key), protectionParameter)
        } catch (e: Exception) {
            when (e) {
                is CertificateException,
                is IOException,
                is NoSuchAlgorithmException,
                is KeyStoreException
                -> {
                    Timber.e(e, "Error setting private key in the KeyStore")
                }
                else -> throw e
            }
        }
    }

    @Synchronized
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidAlgorithmParameterException::class)
    private fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            APP_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(OUTPUT_KEY_LENGTH)
            .setRandomizedEncryptionRequired(false)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val APP_KEY_ALIAS = "mail_key_alias"
        private const val OUTPUT_KEY_LENGTH = 256
    }
}
