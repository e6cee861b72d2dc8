package com.meltarix.portal.mail.maillist.data

/**
 * A mail list row that stands for an entry of the mail list table (a mail or an inbox ad), so it
 * belongs to an account and a folder and has the table's mail type.
 */
interface MailListContentItem {
    val id: Long
    val uuid: String?
    val accountId: Long
    val folderId: Long
    val mailType: String?
}
