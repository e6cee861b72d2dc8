/*
 * Possible relogin outcomes; the legacy use case produces only SUCCESSFUL, ERROR or
 * ACCOUNT_LOCKED.
 */
package com.meltarix.portal.authentication.login.relogin

enum class ReloginStatus {
    SUCCESSFUL, ERROR, ACCOUNT_LOCKED, USE_AUTH_CODE_GRANT, WRONG_CREDENTIALS
}
