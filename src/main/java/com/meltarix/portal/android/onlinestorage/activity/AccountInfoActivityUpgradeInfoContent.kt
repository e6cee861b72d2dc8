/*
 * Renders an upgrade prompt in the Looks theme from three string resources, and when its button is
 * pressed it starts the activity's upselling flow with the entry point given at construction.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.accountspicker.UpgradeInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint

internal class AccountInfoActivityUpgradeInfoContent(
    private val activity: AccountInfoActivity,
    private val upsellingEntryPoint: UpsellingEntryPoint
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val title = activity.getString(R.string.cloud_dialog_account_info_upgrade_title)
        val description = activity.getString(R.string.cloud_dialog_account_info_upgrade_text)
        val buttonText = activity.getString(R.string.cloud_dialog_account_info_upgrade_button)
        LooksTheme {
            UpgradeInfo(title, description, buttonText) {
                // The entry point is fixed when this content is built, so every tap starts
                // upselling from the same source.
                activity.startUpselling(upsellingEntryPoint)
            }
        }
    }
}
