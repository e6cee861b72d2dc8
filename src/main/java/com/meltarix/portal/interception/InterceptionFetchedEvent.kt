package com.meltarix.portal.interception

/**
 * Posted (sticky) when the server asks the user of an account to pass a page first: its URL,
 * the account and when its one-time token was issued.
 */
data class InterceptionFetchedEvent(
    val interceptionUrl: String,
    val accountUuid: String,
    val ottTimestamp: Long
)
