package com.meltarix.portal.mail.maillist.data

/**
 * Shares type 15 and zero expiry with order results.
 */
data class SearchQueryRepresentation(val query: String, override val accountId: Long) :
    MailListRepresentation(type = 15, expiryDays = 0, accountId = accountId)
