package com.meltarix.portal.mail.maillist.data

/**
 * Shares type 15 and zero expiry with search query results.
 */
data class OrderRepresentation(val remoteMailUids: List<String>, override val accountId: Long) :
    MailListRepresentation(type = 15, expiryDays = 0, accountId = accountId)
