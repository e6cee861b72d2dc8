/*
 * Shows the remove-account label as a menu item's row content, using body2 typography.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.looksui.R

/**
 * As a singleton that implements the composable function type, it can be passed directly as
 * RowScope row content.
 */
internal object AccountInfoRemoveMenuItemContent :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
            Text(
                text = stringResource(R.string.account_settings_menu_remove_account),
                style = LooksTheme.typography.body2
            )
    }
}
