package com.meltarix.portal.ads.inboxad

/**
 * A mail of the mail list, known only by its internal date: the inbox ads are placed between mails
 * by date.
 */
data class MailItem(override val internalDate: Long) : Item(internalDate)
