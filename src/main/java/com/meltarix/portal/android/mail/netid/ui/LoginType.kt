/*
 * Two login types; the preview pairs SOFT_LOGIN with a loading state.
 */
package com.meltarix.portal.android.mail.netid.ui

enum class LoginType {
    SOFT_LOGIN,
    HARD_LOGIN
}
