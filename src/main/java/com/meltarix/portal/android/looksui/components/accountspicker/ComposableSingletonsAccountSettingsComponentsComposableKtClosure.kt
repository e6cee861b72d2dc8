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
 * This is the row content for the remove-account menu item. It is a single stateless object,
 * reused on every composition.
 */
internal object ComposableSingletonsAccountSettingsComponentsComposableKtClosure :
    @Composable (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The mask 81 covers the RowScope and changed bits, and 16 means both are unchanged.
        // Content is skipped only when that holds and the composer is skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1391995503,
                changed,
                -1,
                "com.meltarix.portal.android.looksui.components.accountspicker.ComposableSingletons" +
                        "\$AccountSettingsComponentsComposableKt.lambda-1.<anonymous> (AccountSettingsComponentsComposable.kt:108)"
            )
            // The text comes from a string resource so it follows the device locale.
            Text(
                text = stringResource(R.string.account_settings_menu_remove_account),
                style = LooksTheme.typography.body2
            )
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
