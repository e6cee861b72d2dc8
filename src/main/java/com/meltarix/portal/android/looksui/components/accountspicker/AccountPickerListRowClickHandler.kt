/*
 * Row click callback that records its item as the shared selection, then passes that same item to
 * the listener.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import java.util.concurrent.atomic.AtomicReference

internal class AccountPickerListRowClickHandler(
    private val selectedAccount: AtomicReference<AccountItem?>,
    private val item: AccountItem,
    private val onAccountSelected: (AccountItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectedAccount.set(item)
        onAccountSelected(item)
    }
}
