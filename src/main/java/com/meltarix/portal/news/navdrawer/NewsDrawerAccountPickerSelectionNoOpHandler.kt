/*
 * Account-picker selection callback that receives the chosen AccountItem and discards it, so
 * picking an account changes nothing.
 */
package com.meltarix.portal.news.navdrawer

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem

internal object NewsDrawerAccountPickerSelectionNoOpHandler : (AccountItem) -> Unit {

    // Intentionally does nothing.
    override fun invoke(accountItem: AccountItem) {
    }
}
