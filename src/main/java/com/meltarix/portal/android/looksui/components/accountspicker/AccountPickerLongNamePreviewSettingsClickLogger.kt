package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log

/** Logs the captured account whose settings would be opened. */
internal class AccountPickerLongNamePreviewSettingsClickLogger(private val accountItem: AccountItem) : Function1<AccountItem, Unit> {
    /**
     * Ignores the passed account and logs the captured one, so the name logged never changes
     * between calls.
     */
    override fun invoke(it: AccountItem) {
        Log.d(
            "AccountInfoViewPreview",
            "Launch account settings activity for : ${accountItem.fullName}"
        )
    }
}
