package com.meltarix.portal.ui.maildetails

import android.content.Context
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.ui.pgp.DecryptMailCommand
import de.web.mobile.android.mail.R
import io.reactivex.disposables.Disposable

/**
 * Decrypts the body of a PGP mail with the account's private key, one mail at a time, and tells
 * what its signature check found.
 */
class PgpBodyDelegate(
    private val commandExecutor: RxCommandExecutor,
    private val commandFactory: CommandFactory,
    private val context: Context
) {
    private var runningCommand: DecryptMailCommand? = null
    private var disposable: Disposable? = null

    fun hasPrivateKey(accountId: Long): Boolean = KeyManager.fromAccountId(accountId).hasPrivateKey(context)

    /**
     * The password the user let the app keep for the account's private key, or null.
     */
    fun storedPassword(accountId: Long): String? =
        PrivateKeyPasswordDelegate(context, accountId).privateKeyPassword

    /**
     * Decrypts on a worker thread and hands the result over on the main thread. A password the
     * user asked to keep is stored once it decrypted the mail.
     */
    fun decrypt(
        mailId: Long,
        accountId: Long,
        password: String,
        storePassword: Boolean,
        onResult: (DecryptMailCommand.DecryptionResult) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        cancel()
        val command = commandFactory.createDecryptMailCommand(mailId, password)
        runningCommand = command
        disposable = commandExecutor.execute(command, { result ->
            runningCommand = null
            if (storePassword && result.cryptoResult?.resultCode == RESULT_SUCCESS) {
                PrivateKeyPasswordDelegate(context, accountId).onPrivateKeyPasswordEntered(password, true, false, -1, false)
            }
            onResult(result)
        }, { error ->
            runningCommand = null
            onError(error)
        })
    }

    fun cancel() {
        runningCommand?.cancel()
        runningCommand = null
        disposable?.dispose()
        disposable = null
    }

    /**
     * The line shown for the signature check of a decrypted mail, or null for a mail without a
     * signature.
     */
    fun signatureTitle(signatureResult: Int): String? = when (signatureResult) {
        SIGNATURE_NONE -> null
        SIGNATURE_VERIFIED -> context.getString(R.string.signature_exist_verified)
        SIGNATURE_MISMATCH -> context.getString(R.string.signature_exist_mismatch)
        SIGNATURE_NO_PUBLIC_KEY -> context.getString(R.string.signature_exist_no_public_key)
        SIGNATURE_KEY_REVOKED -> context.getString(R.string.signature_exist_revoked)
        SIGNATURE_KEY_EXPIRED -> context.getString(R.string.signature_exist_expired)
        SIGNATURE_NOT_A_SIGNING_KEY -> context.getString(R.string.signature_exist_not_signature_key)
        else -> context.getString(R.string.signature_exist)
    }

    companion object {
        /** Result codes of the decryption (see CryptoManager and Decryptor). */
        const val RESULT_SUCCESS = 1
        const val RESULT_WRONG_PASSWORD = 8
        const val RESULT_CANCELLED = 11

        /** Signature results the decryptor reports as the error code of a successful result. */
        private const val SIGNATURE_NONE = 0
        private const val SIGNATURE_VERIFIED = 1
        private const val SIGNATURE_MISMATCH = 2
        private const val SIGNATURE_NO_PUBLIC_KEY = 3
        private const val SIGNATURE_KEY_REVOKED = 5
        private const val SIGNATURE_KEY_EXPIRED = 6
        private const val SIGNATURE_NOT_A_SIGNING_KEY = 8
    }
}
