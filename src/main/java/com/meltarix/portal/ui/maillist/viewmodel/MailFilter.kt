/*
 * Pairs each list filter with a SQL where clause and the argument bound to it.
 */
package com.meltarix.portal.ui.maillist.viewmodel

enum class MailFilter(val sqlWhere: String, val sqlArg: String) {
    UNREAD(
        "isUnread > ?",
        "0"
    ),
    READ(
        "isUnread = ?",
        "0"
    ),
    ATTACHMENTS(
        "hasNonInlineAttachments > ?",
        "0"
    ),
    FAVORITE(
        "isStarred > ?",
        "0"
    )
}
