/*
 * Sealed root for a mail list source: type, optional expiry days and account.
 */
package com.meltarix.portal.mail.maillist.data

sealed class MailListRepresentation(
    open val type: Int,
    open val expiryDays: Int?,
    open val accountId: Long
)
