/*
 * The two ways an account can authenticate, picked by AccountCapabilities.authenticationMethod.
 */
package com.meltarix.portal.android.mail.account.data

enum class AuthenticationMethod {
    LEGACY_TOKEN,
    OAUTH2
}
