package com.meltarix.portal.android.securityverification.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Requests the unverified login obligation and stores its confirmation id in the view model and its saved state.
 */
internal class SecurityVerificationViewModelObligationRequester(
    private val viewModel: SecurityVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null obligation leaves the previous confirmation id untouched in both places.
        val obligation = viewModel.unverifiedLoginUseCase.requestObligation(viewModel.account)
        if (obligation != null) {
            viewModel.confirmationProcessUuid = obligation.confirmationId
            // Storing the id under "confirmation_id" in the saved state keeps it available if the
            // view model is recreated from saved state.
            viewModel.savedStateHandler.set("confirmation_id", obligation.confirmationId)
        }
    }
}
