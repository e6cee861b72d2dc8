/*
 * Picks an indicator color from the used storage percentage and renders StorageInfo with it and
 * the given total and available size strings.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo

internal class AccountInfoActivityStorageInfoContent(
    private val usedStoragePercent: Int,
    private val totalStorage: String,
    private val availableStorage: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val theme = LooksTheme
        val blueColor = theme.colors.secondary
        // Warning is the default, and the checks below replace it only at either end of the range;
        // a value exactly at NORMAL_COLOR_UPPER_THRESHOLD fails the first check and, if below the
        // second, stays warning.
        var indicatorColor = theme.colors.warning
        val redColor = theme.colors.error
        // Below 75% used: secondary color, 95% and above: error color, otherwise warning color
        if (usedStoragePercent < AccountInfoActivity.NORMAL_COLOR_UPPER_THRESHOLD) {
            indicatorColor = blueColor
        } else if (usedStoragePercent >= AccountInfoActivity.MODERATE_COLOR_UPPER_THRESHOLD) {
            indicatorColor = redColor
        }
        StorageInfo(totalStorage, availableStorage, usedStoragePercent, indicatorColor)
    }
}
