package com.meltarix.portal.android.mail.login.weblogin.models

import com.meltarix.portal.android.mail.login.LoginType

/**
 * One-off navigation of the web login start screen.
 */
sealed class WebLoginAction {
    /** Opens the login of [loginType] (the password screen or, for any other, the code grant). */
    data class NavigateToLoginScreen(val loginType: LoginType?) : WebLoginAction()
}
