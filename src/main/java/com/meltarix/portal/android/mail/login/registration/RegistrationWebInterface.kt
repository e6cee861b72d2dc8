package com.meltarix.portal.android.mail.login.registration

import android.webkit.JavascriptInterface

/**
 * The object the registration page's scripts call: when the new account is made, the page hands
 * over its email address and password, so the app can log in with them.
 */
class RegistrationWebInterface(private val listener: UserCredentialListener) {

    @JavascriptInterface
    fun handleCredentials(email: String?, password: String?) {
        listener.handleCredentials(email, password)
    }

    interface UserCredentialListener {
        fun handleCredentials(email: String?, password: String?)
    }
}
