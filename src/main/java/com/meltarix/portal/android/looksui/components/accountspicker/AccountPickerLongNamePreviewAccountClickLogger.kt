/*
 * Click callback for a preview that writes a debug log line naming the full name of the account
 * given at construction.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log

/** Logs the captured account as the selected one. */
internal class AccountPickerLongNamePreviewAccountClickLogger(private val accountItem: AccountItem) : Function1<AccountItem, Unit> {
    override fun invoke(it: AccountItem) {
        Log.d(
            "AccountInfoViewPreview",
            "The account selected is : ${accountItem.fullName}"
        )
    }
}
