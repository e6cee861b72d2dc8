/*
 * Click callback for a menu item: clears the shared expanded state first, then forwards to the
 * remove callback.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.runtime.MutableState

internal class AccountInfoRemoveMenuItemClickHandler(
    private val onAccountRemoveClicked: () -> Unit,
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedDelegate.value = false
        onAccountRemoveClicked()
    }
}
