/*
 * Preview title content showing the brand followed by "with title" as one text inside a column.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

import com.meltarix.portal.android.looksui.LooksBrand

internal class LooksTopAppBarsPreviewTitleContent(
    private val brand: LooksBrand?,
) : @Composable () -> Unit {
    @Composable
    @UiComposable
    override fun invoke() {
        Column {
            // String templates render a null brand as "null with title".
            Text(
                text = "$brand with title"
            )
        }
    }
}
