package com.meltarix.portal.android.mail.login.weblogin.models

/**
 * One-off errors the web login start screen reports.
 */
sealed class ErrorState {
    /** The network failed; the user may check the connection settings. */
    object GenericNetworkError : ErrorState()
}
