/*
 * Reacts to each new account list from the flow by asking the view model to rebuild its account
 * list; the emitted list itself is not read.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationDrawerViewModelAccountListChangeCollector(
    private val viewModel: NavigationDrawerViewModelImpl
) : FlowCollector<List<AccountInterfaceJava>> {

    override suspend fun emit(value: List<AccountInterfaceJava>) {
        viewModel.refreshAccountList()
    }
}
