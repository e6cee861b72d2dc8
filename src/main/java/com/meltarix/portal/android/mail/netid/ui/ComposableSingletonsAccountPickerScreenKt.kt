/*
 * Defines two composable button labels for the account picker screen, each used inside a RowScope.
 * Each label reads a string resource and uppercases it with Locale.ROOT, so the casing rules do
 * not depend on the device locale.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.netid.R
import java.util.Locale

object `ComposableSingletons$AccountPickerScreenKt` {

    // Label of the continue button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        val uppercase = stringResource(R.string.button_continue).uppercase(Locale.ROOT)
        Text(uppercase)
    }

    // Label of the back button
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        val uppercase = stringResource(R.string.button_back).uppercase(Locale.ROOT)
        Text(uppercase)
    }
}
