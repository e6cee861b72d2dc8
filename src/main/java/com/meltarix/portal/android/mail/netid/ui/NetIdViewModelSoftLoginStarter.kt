package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters

/**
 * Starts the login flow with the given query parameters and the picked account.
 */
internal class NetIdViewModelSoftLoginStarter(
    private val viewModel: NetIdViewModel,
    private val queryParameters: Map<NetIdQueryParameters, String>,
    private val selectedAccount: NetIdAccount,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.startLoginFlow(queryParameters, selectedAccount)
    }
}
