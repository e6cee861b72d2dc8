/*
 * Jackson-mapped holder for a mailbox's unread, total and new message counts, each a mutable Int.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Quota(
    @JsonProperty("unreadMessages") var unreadMessages: Int,
    @JsonProperty("totalMessages") var totalMessages: Int,
    @JsonProperty("newMessages") var newMessages: Int
)
