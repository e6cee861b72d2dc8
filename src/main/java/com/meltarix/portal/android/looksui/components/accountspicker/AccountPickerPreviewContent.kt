/*
 * Builds a sample AccountPicker preview from two fixed accounts, with the second one selected, and
 * callbacks that only log.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Expansion state is remembered, so it starts true and keeps later changes across recomposition;
 * the first callback does nothing, and the other two log the chosen account's full name.
 */
internal val AccountPickerPreviewContent: @Composable () -> Unit = {
    val accounts = AccountItem("Lisa Berg", "lisa.berg@mail.example", "1xdxdy", 31)
    val accounts2 = AccountItem("Tom Weber", "tom.weber@mail.example", "2xdxdy", 25)
    val accountList = listOf(accounts, accounts2)
    val selectedAccount = accounts2
    val updateIndicatorState = UpdateIndicator(true, Color.Red)
    val isExpanded = remember { mutableStateOf(true) }
    AccountPicker(
        accountList,
        selectedAccount,
        updateIndicatorState,
        isExpanded,
        {},
        { Log.d("AccountInfoViewPreview", "The account selected is : " + it.fullName) },
        { Log.d("AccountInfoViewPreview", "Launch account settings activity for : " + it.fullName) }
    )
}
