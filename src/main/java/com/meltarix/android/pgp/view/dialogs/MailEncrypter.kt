/*
 * Encrypts a stored MIME message for an account. It collects public keys for the sender and each
 * receiver from the account's KeyManager, fetches the sender's signing key, and passes them to
 * CryptoManager.encrypt. Failures become an EncryptUriResult with a null first field and a numeric
 * code. With no receivers, nothing runs and null is returned.
 */
package com.meltarix.android.pgp.view.dialogs

import android.content.Context
import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.model.EncryptUriResult
import java.io.IOException
import org.bouncycastle.openpgp.PGPPublicKey
import timber.log.Timber

internal class MailEncrypter(private val context: Context) {

    fun encrypt(accountId: Long, receivers: List<String>, senderEmail: String?, mimeMessagePath: String?, privateKeyPassword: String): EncryptUriResult? {
        var encryptUriResult: EncryptUriResult? = null
        val cryptoManager = CryptoManager()
        val keyManager = KeyManager.fromAccountId(accountId)
        if (receivers.isNotEmpty()) {
            var pgpEncryptionKey: PGPPublicKey?
            try {
                // Sender and receiver keys go into one set; addresses without a valid key are left
                // out.
                val pgpEncryptionKeys: MutableSet<PGPPublicKey> = HashSet()
                // add sender public keys
                pgpEncryptionKey = getPgpPublicKey(keyManager, senderEmail)
                if (pgpEncryptionKey != null) {
                    pgpEncryptionKeys.add(pgpEncryptionKey)
                }

                // add receivers public keys
                for (address in receivers) {
                    pgpEncryptionKey = getPgpPublicKey(keyManager, address)
                    if (pgpEncryptionKey != null) {
                        pgpEncryptionKeys.add(pgpEncryptionKey)
                    }
                }
                val senderPrivateKey = keyManager.getValidSigningKey(context, senderEmail)
                // encrypt mail body and handle errors
                encryptUriResult = cryptoManager.encrypt(context, mimeMessagePath!!, pgpEncryptionKeys, senderPrivateKey, privateKeyPassword.toCharArray(), keyManager)
            } catch (e: PrettyGoodException) {
                // A PrettyGoodException maps to code 8; the specific catches must stay before the
                // Exception catch so each keeps its own code.
                Timber.e(e, "encrypting failed - wrong private key password")
                encryptUriResult = EncryptUriResult(null, 8)
            } catch (e: IOException) {
                Timber.e(e, "encrypting failed - no public key found")
                encryptUriResult = EncryptUriResult(null, 10)
            } catch (e: Exception) {
                Timber.e(e, "encrypting failed - error")
                encryptUriResult = EncryptUriResult(null, 2)
            }
        }
        return encryptUriResult
    }

    /**
     * The lookup may return null, in which case the caller skips that address.
     */
    private fun getPgpPublicKey(keyManager: KeyManager, email: String?): PGPPublicKey? =
            keyManager.getValidPublicKeyForEncryption(context, email)
}
