package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.looksui.components.LooksSnackbar

/**
 * A snackbar with its action below the message, so longer error messages keep two lines.
 */
@Composable
internal fun TwoLineSnackbar(data: SnackbarData) {
    LooksSnackbar(snackbarData = data, actionOnNewLine = true)
}
