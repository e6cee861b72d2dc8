package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksButton
import com.meltarix.portal.android.looksui.components.LooksOutlinedButton
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.weblogin.models.AuthenticationConfig
import java.util.Locale

/**
 * The three ways into an account: log in, sign up for free, reset a forgotten password. The labels
 * are upper-cased with Locale.ROOT, so they don't change with the device language.
 */
@Composable
fun AuthorizationOptionsBlockScreen(
    config: AuthenticationConfig,
    onLogin: () -> Unit,
    onSignUp: () -> Unit,
    onForgotPassword: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LooksButton(onClick = onLogin, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.action_login).uppercase(Locale.ROOT))
        }
        LooksOutlinedButton(onClick = onSignUp, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.action_sign_up_for_free).uppercase(Locale.ROOT))
        }
        LooksTextButton(onClick = onForgotPassword, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.action_forgot_password).uppercase(Locale.ROOT))
        }
    }
}

@LightDarkPreview
@Composable
private fun AuthorizationOptionsBlockScreenPreview() {
    LooksTheme {
        AuthorizationOptionsBlockScreen(
            AuthenticationConfig("test", "test", Locale.ENGLISH),
            onLogin = {},
            onSignUp = {},
            onForgotPassword = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
