/*
 * Holds two reusable Compose lambdas for the account deletion screen: one draws nothing, the other
 * draws a close icon.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.onlinestorage.module.R

internal val accountDeletionEmptyContent: @Composable () -> Unit = {
}

/**
 * Uses the back-navigation string as its content description, so accessibility services read that
 * text aloud.
 */
internal val accountDeletionCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(id = R.string.cloud_navigate_back)
    )
}
