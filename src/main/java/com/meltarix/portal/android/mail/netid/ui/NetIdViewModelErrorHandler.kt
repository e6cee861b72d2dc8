/*
 * Runs with a coroutine scope when the view model hits an error. It stamps the error with the
 * relying party name, marks authentication complete and tracks the error. It then stops the
 * current state from advancing and either emits the error or redirects at once.
 */
package com.meltarix.portal.android.mail.netid.ui

import kotlinx.coroutines.CoroutineScope

internal class NetIdViewModelErrorHandler(
    private val error: NetIdError,
    private val viewModel: NetIdViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            error.partnerName = relyingPartyName
            isAuthenticationComplete = true
            trackerHelper.trackError(error)

            // A null state stays null, and a non-null state is changed in place.
            _netIdState.value = _netIdState.value?.apply { shouldProceedToNext = false }

            // Errors with a redirect delay are shown first; others redirect right away.
            if (error.redirectDelay > 0) {
                _errorState.emit(error)
            } else {
                openRedirectUri(false, error, "")
            }
        }
    }
}
