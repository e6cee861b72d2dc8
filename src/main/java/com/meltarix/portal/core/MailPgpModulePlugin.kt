/*
 * Provides the PGP module with mail decryption and with per-account PGP directory and service
 * communicators. Decryption runs DecryptMailCommand through the Rx command executor and turns its
 * result into the module's success or error callback. The communicator getters resolve the account
 * id through Preferences and throw AccountUnavailableException when it is missing.
 */
package com.meltarix.portal.core

import com.meltarix.android.pgp.PgpModule
import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.pgp.DecryptMailCommand

import io.reactivex.disposables.Disposable

import timber.log.Timber

class MailPgpModulePlugin(
    private val preferences: Preferences,
    private val rxCommandExecutor: RxCommandExecutor,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) : PgpModule.PgpModulePlugin {

    /**
     * Returns the executor's Disposable so the caller can cancel; each run triggers at most one
     * callback.
     */
    override fun executeDecryptMail(
        mailId: Long,
        privateKeyPassword: String,
        onSuccess: (mailId: Long, decryptedMessageBody: String) -> Unit,
        onError: (errorCode: Int) -> Unit?
    ): Disposable {
        return rxCommandExecutor.execute<DecryptMailCommand.DecryptionResult>(
            DecryptMailCommand(mailId, privateKeyPassword),
            {
                val cryptoResult = it.cryptoResult
                // When cryptoResult is null, neither callback fires and the caller is never
                // notified.
                if (cryptoResult != null) {
                    // result code 1 signals a successful decryption
                    if (cryptoResult.resultCode == 1) {
                        // A null sanitized body is passed on as an empty string.
                        onSuccess(mailId, it.sanitizedBodyString ?: "")
                    } else {
                        // Any code other than success is forwarded unchanged to onError.
                        onError(cryptoResult.resultCode)
                    }
                }
            },
            {
                // The thrown error is only logged; onError receives the fixed code below, not the
                // cause.
                Timber.e(it, "An error occurred during the decryption of the mail")
                // result code 2 signals a failure
                onError(2)
            })
    }

    /**
     * An unknown account throws AccountUnavailableException without a message before the provider
     * is called.
     */
    override fun getDirectoryCommunicator(accountId: Long): PgpDirectoryCommunicator =
        mailCommunicatorProvider.getPgpDirectoryNetworkCommunicator(
            preferences.getAccount(accountId)?.toAccountId()
                ?: throw AccountUnavailableException()
        )

    /**
     * Resolves the account exactly as getDirectoryCommunicator does.
     */
    override fun getServiceCommunicator(accountId: Long): PgpServiceCommunicator =
        mailCommunicatorProvider.getPgpServiceNetworkCommunicator(
            preferences.getAccount(accountId)?.toAccountId()
                ?: throw AccountUnavailableException()
        )
}
