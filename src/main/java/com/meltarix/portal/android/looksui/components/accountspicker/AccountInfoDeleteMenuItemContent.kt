/*
 * Shows the delete-account label as a menu item's row content, using body2 typography.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.looksui.R

/**
 * Implements the composable function type directly, so this one shared instance can be passed
 * wherever RowScope row content is expected.
 */
internal object AccountInfoDeleteMenuItemContent :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
            Text(
                text = stringResource(R.string.account_settings_menu_delete_account),
                style = LooksTheme.typography.body2
            )
    }
}
