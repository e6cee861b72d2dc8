/*
 * Runs one PGP key synchronisation for an account and turns its outcome into a WorkManager Result,
 * and also into a PgpKeySyncResultEvent posted on the default EventBus. Without a password it only
 * asks KeySync whether a sync is needed; with one it performs the sync. Request and IO errors give
 * retry, while a missing account, a PGP error or any other exception gives failure. Each caught
 * outcome posts exactly one event.
 */
package com.meltarix.portal.service.pgp

import android.content.Context
import androidx.work.ListenableWorker.Result
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.controller.key.KeySync
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider
import de.web.mobile.android.mail.R
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.IOException

class PgpWorkerHelper(
        private val context: Context,
        private val preferences: Preferences,
        private val mailCommunicatorProvider: MailCommunicatorProvider) {

    /**
     * Passes a null password, which makes handleActionSync take the check-only branch instead of a
     * full sync.
     */
    fun handleActionCheckIfSyncNeeded(accountId: Long, feedback: Boolean, isPublicKeySync: Boolean): Result =
            handleActionSync(null, accountId, feedback, isPublicKeySync)

    /**
     * Fills result and pgpEvent in each branch and catch, then posts the event and returns the
     * result. The catches must stay ordered from specific to general, or the final Exception
     * clause would swallow the others.
     */
    fun handleActionSync(password: String?, accountId: Long, feedback: Boolean, isPublicKeySync: Boolean): Result {
        var result: Result
        var pgpEvent: PgpKeySyncResultEvent
        try {
            val account = preferences.getAccount(accountId)
            if (account != null) {
                val pgpServiceNetworkCommunicator = mailCommunicatorProvider.getPgpServiceNetworkCommunicator(account.toAccountId())
                val emailAddress = account.email
                // getDir creates this private directory if it is absent. Both KeySync calls get it
                // as their storage location.
                val directory = context.getDir(KEY_SYNC_STORAGE, Context.MODE_PRIVATE)

                if (password == null) {
                    // If the account has no email, the !! throws a NullPointerException, which the
                    // generic catch turns into failure.
                    KeySync().checkIfSyncNeeded(context, pgpServiceNetworkCommunicator, KeyManager.fromAccountId(accountId), accountId, emailAddress!!, directory)
                } else {
                    KeySync().performSync(context, pgpServiceNetworkCommunicator, KeyManager.fromAccountId(accountId), accountId, password, emailAddress!!, directory)
                }

                // The message id is -1 unless this is a public key sync.
                pgpEvent = PgpKeySyncResultEvent(if (isPublicKeySync) R.string.pgp_public_key_import_success else -1, 5)
                result = Result.success()
            } else {
                // An unknown account ends in failure rather than retry, so WorkManager does not
                // reschedule the work.
                pgpEvent = PgpKeySyncResultEvent(R.string.pgp_keys_sync_error, -1)
                result = Result.failure()
                Timber.e("AccountUnavailableException in syncKeys()")
            }
        } catch (e: RequestException) {
            pgpEvent = PgpKeySyncResultEvent(R.string.pgp_keys_sync_server_error, -1)
            // Retry lets WorkManager run the work again later under its backoff policy.
            result = Result.retry()
            Timber.e(e, "Exception in syncKeys()")
        } catch (e: IOException) {
            pgpEvent = PgpKeySyncResultEvent(R.string.pgp_keys_sync_error, -1)
            result = Result.retry()
            Timber.e(e, "IOException/AccountUnavailableException in syncKeys()")
        } catch (e: PrettyGoodException) {
            // Other codes are logged and reported with the generic sync error; for example, code 2
            // during a public key sync yields the second value 4.
            result = Result.failure()
            var errorMsgId = R.string.pgp_keys_sync_error
            pgpEvent = when (e.exceptionCode) {
                // codes 1 and 2 are both reported as a wrong password
                1 -> PgpKeySyncResultEvent(R.string.pgp_error_wrong_password, if (isPublicKeySync) 2 else 1)
                2 -> PgpKeySyncResultEvent(R.string.pgp_error_wrong_password, if (isPublicKeySync) 4 else 3)
                else -> {
                    Timber.e(e, "Exception in syncKeys()")
                    PgpKeySyncResultEvent(errorMsgId, -1)
                }
            }
        } catch (e: Exception) {
            // This is a catch-all for anything the clauses above do not match, including the
            // NullPointerException from a missing email.
            pgpEvent = PgpKeySyncResultEvent(R.string.pgp_keys_sync_error, -1)
            result = Result.failure()
            Timber.e(e, "Generic Exception in syncKeys()")
        }
        // Subscribers read this flag from the event, so it is set before posting.
        pgpEvent.isFeedbackRequested = feedback
        EventBus.getDefault().post(pgpEvent)
        return result
    }

    companion object {
        private const val KEY_SYNC_STORAGE = "keysyncstorage"
    }
}
