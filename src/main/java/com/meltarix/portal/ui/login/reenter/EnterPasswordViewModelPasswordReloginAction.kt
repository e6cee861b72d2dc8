/*
 * Runs in a coroutine scope and re-authenticates an account with the password the user typed,
 * choosing the OAuth2 or legacy relogin use case by the account's authentication method. The
 * response goes to the view model; exceptions, including ones from handleLoginResponse, become an
 * ERROR failure event.
 */
package com.meltarix.portal.ui.login.reenter

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.util.viewmodel.Event

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class EnterPasswordViewModelPasswordReloginAction(
    private val account: Account,
    private val model: EnterPasswordViewModel,
    private val password: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Every method other than OAUTH2 uses the legacy use case.
            val reloginResponse = if (account.authenticationMethod == AuthenticationMethod.OAUTH2) {
                model.reloginUseCase.relogin(account, password)
            } else {
                model.legacyReloginUseCase.relogin(account, password)
            }

            model.handleLoginResponse(reloginResponse)
        } catch (exception: Exception) {
            Timber.e(exception, "Error while changing the password, should not happen")
            model.loginFailedEventLiveData.value = Event(ReloginStatus.ERROR)
        } finally {
            // finally hides the progress indicator after both success and failure.
            model.loginProgressEventLiveData.value = Event("progress_hide")
        }
    }
}
