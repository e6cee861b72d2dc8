/*
 * Click handler that writes the tapped account into shared Compose state, replacing any earlier
 * selection; the continue handler reads the same state.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.runtime.MutableState

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal class AccountPickerScreenAccountClickHandler(
    private val selectedAccountDelegate: MutableState<NetIdAccount?>
) : (NetIdAccount) -> Unit {
    override fun invoke(clickedAccount: NetIdAccount) {
        selectedAccountDelegate.value = clickedAccount
    }
}
