/*
 * Supplies the snackbar host for the login scaffold and draws each snackbar as plain message text.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class CodeGrantActivitySnackbarHostContent(private val scaffoldState: ScaffoldState) :
    @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(it: SnackbarHostState) {
        // The host state comes from scaffoldState, not from the parameter, so snackbars shown
        // through that scaffold appear here; no action label is drawn.
        SnackbarHost(hostState = scaffoldState.snackbarHostState) { snackBarData ->
            Snackbar {
                Text(snackBarData.message)
            }
        }
    }
}
