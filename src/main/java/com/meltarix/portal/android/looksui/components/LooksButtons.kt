@file:JvmName("LooksButtonsKt")

package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * The brand's contained button (Material's, in the Looks theme's colors).
 */
@Composable
fun LooksButton(
    onClick: () -> Unit = LooksButtonDefaultClickHandler,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * The brand's outlined button, for the second action beside a [LooksButton].
 */
@Composable
fun LooksOutlinedButton(
    onClick: () -> Unit = LooksOutlinedButtonDefaultClickHandler,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * The brand's text button (no container).
 */
@Composable
fun LooksTextButton(
    onClick: () -> Unit = LooksTextButtonDefaultClickHandler,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * A clickable icon (e.g. the navigation icon of a top app bar).
 */
@Composable
fun LooksIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = LooksIconButtonDefaultClickHandler,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/**
 * A radio button in the theme's secondary color.
 */
@Composable
fun LooksRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(selectedColor = LooksTheme.colors.secondary),
    )
}

/**
 * The close icon button that dismisses a screen or dialog.
 */
@Composable
fun LooksDismissButton(onClick: () -> Unit) {
    LooksIconButton(onClick = onClick) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}

/**
 * The check icon button that applies the changes of a screen or dialog.
 */
@Composable
fun LooksApplyButton(onClick: () -> Unit) {
    LooksIconButton(onClick = onClick) {
        Icon(Icons.Filled.Check, contentDescription = null)
    }
}
