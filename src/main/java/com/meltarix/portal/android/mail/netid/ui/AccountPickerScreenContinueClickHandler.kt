/*
 * Continue handler that passes the account held in the shared selection state to onAccountSelected
 * only when an account is selected and the screen's shouldProceedToNext is true; otherwise the
 * click does nothing.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.runtime.MutableState

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal class AccountPickerScreenContinueClickHandler(
    private val selectedAccountDelegate: MutableState<NetIdAccount?>,
    private val screen: NetIdState.AccountPickerScreen,
    private val onAccountSelected: (NetIdAccount) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectedAccountDelegate.value?.let { account ->
            if (screen.shouldProceedToNext) {
                onAccountSelected(account)
            }
        }
    }
}
