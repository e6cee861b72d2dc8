package com.meltarix.portal.mail.maillist.ads

/**
 * The kind of an inbox ad, given by the mail type of its mail list row (see MessageType).
 */
data class AdType(val value: String)
