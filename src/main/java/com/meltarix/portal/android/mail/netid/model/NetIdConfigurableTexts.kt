/*
 * Optional overrides for the login texts; a null field keeps the bundled string.
 */
package com.meltarix.portal.android.mail.netid.model

data class NetIdConfigurableTexts(
    val softLoginHeadline: String? = null,
    val softLoginText: String? = null,
    val hardLoginHeadline: String? = null,
    val hardLoginText: String? = null
)
