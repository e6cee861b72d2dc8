/*
 * Holds two composable lambdas as single shared instances. One shows snackbar data through
 * LooksSnackbar for the code-grant activity, and the other draws CodeGrantWebViewScreen with a
 * fixed state for a preview.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksSnackbar

internal object ComposableSingletons {
    object CodeGrantActivityKt {
        internal val `lambda-1`: @Composable (SnackbarData) -> Unit = { snackbarData: SnackbarData ->
            LooksSnackbar(snackbarData = snackbarData)
        }
    }

    /**
     * The empty-string lambda and the four empty lambdas fill the screen's remaining parameters by
     * position, so their order must follow the screen's parameter list.
     */
    object CodeGrantWebViewScreenKt {
        // Preview content with no-op callbacks
        internal val `lambda-1`: @Composable () -> Unit = {
            CodeGrantWebViewScreen(
                CodeGrantState(url = "http://google.com/"),
                previewChimeraCallback,
                { String() },
                {},
                {},
                {},
                {}
            )
        }
    }
}
