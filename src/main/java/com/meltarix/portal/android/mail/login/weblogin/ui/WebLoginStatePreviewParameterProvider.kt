package com.meltarix.portal.android.mail.login.weblogin.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.meltarix.portal.android.mail.login.weblogin.models.AccountsSetupState
import com.meltarix.portal.android.mail.login.weblogin.models.AuthenticationConfig
import com.meltarix.portal.android.mail.login.weblogin.models.Screen
import com.meltarix.portal.android.mail.login.weblogin.models.WebLoginState
import java.util.Locale

/**
 * The states the web login screen is previewed in: first and further account, shown and loading.
 */
class WebLoginStatePreviewParameterProvider : PreviewParameterProvider<WebLoginState> {

    private val config = AuthenticationConfig("test", "test", Locale.ENGLISH)

    override val values: Sequence<WebLoginState> = sequenceOf(
        WebLoginState(AccountsSetupState.SetupFirstAccount, config, Screen.MAIN),
        WebLoginState(AccountsSetupState.SetupMoreAccount, config, Screen.MAIN),
        WebLoginState(AccountsSetupState.SetupFirstAccount, config, Screen.LOADING),
    )
}
