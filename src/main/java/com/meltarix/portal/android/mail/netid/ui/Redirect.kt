/*
 * Side effect reporting whether the flow succeeded, any error, and the redirect URI.
 */
package com.meltarix.portal.android.mail.netid.ui

data class Redirect(
    val netIdFlowSucceeded: Boolean,
    val error: NetIdError?,
    val redirectUri: String
) : NetIdSideEffect()
