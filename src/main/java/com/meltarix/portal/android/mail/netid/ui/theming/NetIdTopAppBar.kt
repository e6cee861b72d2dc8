package com.meltarix.portal.android.mail.netid.ui.theming

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksTopAppBar

/**
 * The top bar of the netID screens: a title and the actions at its end.
 */
@Composable
fun NetIdTopAppBar(
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    LooksTopAppBar(title = title, actions = actions)
}
