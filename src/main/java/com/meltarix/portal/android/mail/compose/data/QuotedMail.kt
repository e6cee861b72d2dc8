/*
 * Holds an optional numeric id, an optional string id, mutable insertable HTML content and an
 * action that defaults to UNKNOWN.
 */
package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent

data class QuotedMail(
    val id: Long? = null,
    val trinityMailId: String? = null,
    var content: InsertableHtmlContent?,
    val action: QuotedMailAction = QuotedMailAction.UNKNOWN
)
