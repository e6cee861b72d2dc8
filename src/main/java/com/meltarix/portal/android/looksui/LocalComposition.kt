/*
 * Scopes a content color or a merged text style to a block of composable content, and provides a
 * failure helper for absent CompositionLocals.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Always throws IllegalStateException, hence the Nothing return type.
 */
internal fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}

@Composable
internal fun ProvideLocalContentColor(contentColor: Color, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        content = content
    )
}

@Composable
internal fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    // Merging keeps inherited fields that value leaves unspecified.
    val textStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(
        LocalTextStyle provides textStyle,
        content = content
    )
}
