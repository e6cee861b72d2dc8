package com.meltarix.portal.android.mail.login.weblogin.models

/**
 * Whether the login sets up the first account of the app or one more.
 */
sealed class AccountsSetupState {
    object SetupFirstAccount : AccountsSetupState()
    object SetupMoreAccount : AccountsSetupState()
}
