/*
 * Wraps composable content in a Material Surface with 4 dp elevation over the drawer background
 * color.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class ExtendedNavDrawerThemeSurfaceContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The color comes from getDrawerBackgroundColor each time invoke runs.
        Surface(
            elevation = 4.dp,
            color = getDrawerBackgroundColor(),
            content = content
        )
    }
}
