/*
 * Preview row content showing the brand as one text; the RowScope argument goes unused.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

import com.meltarix.portal.android.looksui.LooksBrand

internal class LooksTopAppBarsPreviewRowContent(
    private val brand: LooksBrand?,
) : @Composable (RowScope) -> Unit {
    @Composable
    @UiComposable
    override fun invoke(scope: RowScope) {
        // With a null brand, Kotlin's nullable toString yields the text "null".
        Text(
            text = brand.toString()
        )
    }
}
