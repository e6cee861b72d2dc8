/*
 * Holds a composable column lambda that shows three LooksSnackbar variants. The lambda builds two
 * SnackbarData objects in place, and they differ only in their action label.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$LooksSnackbarsKt` {
    // Preview content: a plain snackbar, one with an action, and one with the action on a new line
    @JvmField
    internal var lambda_1: @Composable ColumnScope.() -> Unit = {
        val snackbarData: SnackbarData = object : SnackbarData {
            // A null actionLabel gives the variant with no action. dismiss and performAction are
            // empty, so taps on these snackbars do nothing.
            override val actionLabel: String? = null
            override val duration: SnackbarDuration = SnackbarDuration.Short
            override val message: String = "Snackbar message"
            override fun dismiss() {}
            override fun performAction() {}
        }
        val snackbarDataAction: SnackbarData = object : SnackbarData {
            // This object uses the same short duration and message as the one above, so only the
            // label differs. It is also reused for the actionOnNewLine case.
            override val actionLabel: String? = "Action"
            override val duration: SnackbarDuration = SnackbarDuration.Short
            override val message: String = "Snackbar message"
            override fun dismiss() {}
            override fun performAction() {}
        }
        LooksSnackbar(snackbarData)
        LooksSnackbar(snackbarDataAction)
        LooksSnackbar(snackbarDataAction, actionOnNewLine = true)
    }
}
