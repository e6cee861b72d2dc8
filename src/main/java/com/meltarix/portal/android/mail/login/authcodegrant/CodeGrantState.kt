/*
 * Immutable screen state. Only url has no default, and isLoading starts as true.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

data class CodeGrantState(
    val url: String?,
    val redirectUrlBase: String = "de.web.androidmail.redirect",
    val isLoading: Boolean = true,
    val hasChimera: Boolean = false,
    val error: Boolean = false
)
