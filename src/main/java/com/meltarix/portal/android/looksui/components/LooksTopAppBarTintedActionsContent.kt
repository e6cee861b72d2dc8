/*
 * Adapts an actions lambda that needs a RowScope receiver into a no-argument composable by binding
 * a scope captured at construction.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color

import com.meltarix.portal.android.looksui.ProvideLocalContentColor

internal class LooksTopAppBarTintedActionsContent(
    private val iconColor: Color,
    private val actions: @Composable RowScope.() -> Unit,
    private val rowScope: RowScope,
) : @Composable () -> Unit {
    @Composable
    @UiComposable
    override fun invoke() {
        // Draws the app bar actions tinted with the icon color
        ProvideLocalContentColor(iconColor) {
            // Row-scoped modifiers inside actions resolve against that stored scope, not one from
            // the caller.
            actions(rowScope)
        }
    }
}
