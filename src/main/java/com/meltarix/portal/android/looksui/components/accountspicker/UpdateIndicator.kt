package com.meltarix.portal.android.looksui.components.accountspicker

import androidx.compose.ui.graphics.Color

/**
 * Pairs an update-available flag with a nullable colour for its dot.
 */
data class UpdateIndicator(
    val isUpdateAvailable: Boolean,
    val dotColor: Color?,
)
