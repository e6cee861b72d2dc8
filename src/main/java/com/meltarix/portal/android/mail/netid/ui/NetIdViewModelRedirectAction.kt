/*
 * Wraps the view model's redirectToRelyingParty as a suspending no-argument action, passing the
 * success flag, URI and optional error unchanged.
 */
package com.meltarix.portal.android.mail.netid.ui

internal class NetIdViewModelRedirectAction(
    private val viewModel: NetIdViewModel,
    private val netIdFlowSucceeded: Boolean,
    private val redirectUri: String,
    private val netIdError: NetIdError?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.redirectToRelyingParty(netIdFlowSucceeded, redirectUri, netIdError)
    }
}
