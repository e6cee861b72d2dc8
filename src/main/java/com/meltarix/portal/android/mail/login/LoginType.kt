package com.meltarix.portal.android.mail.login

/**
 * Possible login types for the login module.
 **/
enum class LoginType {
    /**
     * Grant flows the login module can use.
     */
    PASSWORD_GRANT, CODE_GRANT
}
