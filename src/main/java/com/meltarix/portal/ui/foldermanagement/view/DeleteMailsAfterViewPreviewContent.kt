/*
 * Preview content that renders DeleteMailsAfterView with a long folder name, so wrapping can be
 * checked. It passes two options (0 days and 1 day) and the value 0.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.runtime.Composable

import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

internal object DeleteMailsAfterViewPreviewContent {
    internal val `lambda-1`: @Composable () -> Unit = {
        DeleteMailsAfterView(
            "PreviewTestFolder test long string few more",
            listOf(
                ExpireTimeObject(days = 0, "Never Delete"),
                ExpireTimeObject(days = 1, "1 day")
            ),
            0
        )
    }
}
