/*
 * Wraps a navigation icon lambda as a composable function object whose invoke simply runs the
 * wrapped lambda.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

internal class LooksTopAppBarNavigationIconContent(
    private val navigationIcon: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    @UiComposable
    override fun invoke() {
        navigationIcon()
    }
}
