/*
 * Suspending action that reports a timeout by calling the view model's onError with
 * NETID_ERROR_TIMEOUT.
 */
package com.meltarix.portal.android.mail.netid.ui

internal class NetIdViewModelSoftLoginTimeoutHandler(
    private val viewModel: NetIdViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.onError(NetIdError.NETID_ERROR_TIMEOUT)
    }
}
