/*
 * Lists the four outcomes a relogin with a code can end in.
 */
package com.meltarix.portal.authentication.login

enum class ReloginWithCodeStatus {
    SUCCESSFUL,
    ERROR,
    ACCOUNT_LOCKED,
    WRONG_CREDENTIALS
}
