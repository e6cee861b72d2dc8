/*
 * Wraps the storage info composable in LooksTheme and keeps its three values as constructor
 * fields, so the themed result can go anywhere a plain composable lambda is accepted.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.LooksTheme

internal class AccountInfoActivityThemedStorageInfoContent(
    private val usedStoragePercent: Int,
    private val totalStorage: String,
    private val availableStorage: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LooksTheme(
            content = {
                AccountInfoActivityStorageInfoContent(
                    usedStoragePercent,
                    totalStorage,
                    availableStorage
                )()
            }
        )
    }
}
