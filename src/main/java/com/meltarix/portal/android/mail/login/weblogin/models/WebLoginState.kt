package com.meltarix.portal.android.mail.login.weblogin.models

/**
 * The state of the web login start screen.
 */
data class WebLoginState(
    val accountsSetupState: AccountsSetupState,
    val authenticationConfig: AuthenticationConfig,
    val screen: Screen
)
