/*
 * Click callback for a menu item: sets the shared expanded state to false, then runs the delete
 * callback.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.runtime.MutableState

internal class AccountInfoDeleteMenuItemClickHandler(
    private val onAccountDeleteClicked: () -> Unit,
    private val expandedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedDelegate.value = false
        onAccountDeleteClicked()
    }
}
