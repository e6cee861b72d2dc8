package com.meltarix.portal.android.looksui.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.PreviewLayout

/**
 * Material Design snackbar styled with the Looks theme.
 *
 * @param snackbarData a container of data for snackbars; it represents the [Snackbar]'s visual state and provides
 *   access to the information specified when showing the snackbar.
 * @param modifier Modifier to be applied to the layout of the snackbar
 * @param actionOnNewLine whether the action should be forced to be placed on a new line. By default it is `false`.
 * @param shape defines the Snackbar's shape
 * @param backgroundColor the background color for the Snackbar
 * @param contentColor the color of text in the Snackbar
 * @param actionColor the color of the action
 * @param elevation the size of the shadow below the Snackbar
 *
 * @see [Snackbar]
 */
@Composable
fun LooksSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = LooksTheme.shapes.large,
    backgroundColor: Color = LooksSnackBarColors.background,
    contentColor: Color = LooksSnackBarColors.contentColor,
    actionColor: Color = LooksTheme.colors.secondary,
    elevation: Dp = 6.dp
) =
    Snackbar(
        snackbarData,
        modifier,
        actionOnNewLine,
        shape,
        backgroundColor,
        contentColor,
        actionColor,
        elevation
    )

/**
 * Preview only, rendered per brand in light and dark variants through PreviewLayout.
 */
@LightDarkPreview
@Composable
private fun LooksSnackbar(brand: LooksBrand) = PreviewLayout(brand) {
    // Static snackbar data with no action label, so no action button is shown; dismiss and
    // performAction do nothing because the preview has no host state to update.
    LooksSnackbar(
        object : SnackbarData {
            override val actionLabel: String? = null

            override val duration: SnackbarDuration = SnackbarDuration.Short

            override val message: String = "This is a snackbar example"

            override fun dismiss() {}

            override fun performAction() {}
        }
    )
}
