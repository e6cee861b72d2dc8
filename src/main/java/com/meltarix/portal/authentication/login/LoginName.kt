package com.meltarix.portal.authentication.login

import com.meltarix.portal.authentication.login.email.extractDomain

/**
 * The private constructor forces construction through of, so the WEB_DE domain rule is always
 * applied.
 */
class LoginName private constructor(val value: String) {

    val domain = extractDomain(value)

    companion object {
        fun of(login: String, brand: AppBrand): LoginName {
            return if (brand == AppBrand.WEB_DE && !login.contains("@")) {
                LoginName("$login@web.de")
            } else {
                LoginName(login)
            }
        }
    }
}
