package com.meltarix.portal.android.mail.login.weblogin.models

import android.net.Uri
import java.util.Locale

/**
 * The registration and forgotten-password pages of the brand and the user's locale; the localised
 * URLs ask the page in the user's language.
 */
data class AuthenticationConfig(
    val registerUrl: String,
    val forgotPasswordUrl: String,
    val locale: Locale
) {
    val localisedRegisterUrl: String
        get() = localise(registerUrl)

    val localisedForgotPasswordUrl: String
        get() = localise(forgotPasswordUrl)

    private fun localise(url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("lang", locale.language).build().toString()
}
