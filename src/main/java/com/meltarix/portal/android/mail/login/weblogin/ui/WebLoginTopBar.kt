package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.looksui.components.LooksTopAppBar
import com.meltarix.portal.android.mail.login.R

/**
 * The top bar of the account set-up when a further account is added: a title and the way back.
 */
@Composable
fun WebLoginTopBar(title: String, navigateBack: () -> Unit) {
    LooksTopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            LooksIconButton(onClick = navigateBack) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_24dp),
                    contentDescription = stringResource(R.string.button_back),
                )
            }
        },
        backgroundColor = LooksTheme.colors.background,
        elevation = 0.dp,
    )
}
