/*
 * Names eight mail list actions, from FORWARD to MOVE.
 */
package com.meltarix.portal.mail.maillist.data

enum class MailListAction {
    FORWARD,
    REPLY,
    STAR,
    SPAM,
    SELECT_ALL,
    DELETE,
    READ,
    MOVE,
}
