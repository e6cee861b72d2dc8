package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.looksui.R

/**
 * This is the row content for the delete-account menu item. It has the same shape as the
 * remove-account row and differs only in the string resource.
 */
internal object ComposableSingletonsAccountSettingsComponentsComposableKtClosure2 :
    @Composable (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The same mask-81 skip rule applies as in the remove-account row.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1215143146,
                changed,
                -1,
                "com.meltarix.portal.android.looksui.components.accountspicker.ComposableSingletons" +
                        "\$AccountSettingsComponentsComposableKt.lambda-2.<anonymous> (AccountSettingsComponentsComposable.kt:120)"
            )
            // The style is body2, which matches the remove-account row so the two menu entries
            // look the same.
            Text(
                text = stringResource(R.string.account_settings_menu_delete_account),
                style = LooksTheme.typography.body2
            )
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
