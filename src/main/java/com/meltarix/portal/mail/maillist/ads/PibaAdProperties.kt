package com.meltarix.portal.mail.maillist.ads

/**
 * Specific Piba config per Mailbox Message
 */
data class PibaAdProperties(val accountId: Long, val folderId: Long, val mailType: String, val mailDbEntityId: Long, val uuid: String, val adUnitId: String, val showVisuals: Boolean)
