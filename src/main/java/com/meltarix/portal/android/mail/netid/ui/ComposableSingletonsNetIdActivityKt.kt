/*
 * Holds the composable lambdas used by the NetId activity UI: a close icon, a snackbar renderer
 * and preview content. The icon's content description reuses the back-button string. The preview
 * feeds NetId a LoadingScreenState built from fixed GMX soft-login sample values. It also passes a
 * fresh MutableSharedFlow, a lambda that ignores its argument, and a no-op callback.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.looksui.components.LooksSnackbar
import com.meltarix.portal.android.mail.netid.R
import kotlinx.coroutines.flow.MutableSharedFlow

object `ComposableSingletons$NetIdActivityKt` {

    // Close icon of the top bar
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            stringResource(R.string.button_back)
        )
    }

    /**
     * Passes each SnackbarData straight to LooksSnackbar, which draws the snackbar.
     */
    internal val lambda_2: @Composable (SnackbarData) -> Unit = { snackbarData ->
        LooksSnackbar(snackbarData)
    }

    // Preview content with a sample loading state
    internal val lambda_3: @Composable () -> Unit = {
        NetId(
            NetIdState.LoadingScreenState(NetIdBrand.GMX, LoginType.SOFT_LOGIN, "preview@web.de", "Title", "Subtitle for account <VAR> wow", "https://www.dummy-shared-url.com", "RedirectUri is mandatory"),
            MutableSharedFlow(),
            { _ -> "" },
            { }
        )
    }
}
