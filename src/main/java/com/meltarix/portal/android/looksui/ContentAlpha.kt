/*
 * Shares a content alpha down the composition, defaulting to opaque `1f`.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.compositionLocalOf

val LocalLooksContentAlpha = compositionLocalOf { 1f }
