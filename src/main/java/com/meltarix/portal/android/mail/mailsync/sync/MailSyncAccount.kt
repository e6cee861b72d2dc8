/*
 * Pairs an account's numeric id with its UUID string. Header downloads use only the UUID.
 */
package com.meltarix.portal.android.mail.mailsync.sync

data class MailSyncAccount(
    val accountId: Long,
    val accountUuid: String
)
