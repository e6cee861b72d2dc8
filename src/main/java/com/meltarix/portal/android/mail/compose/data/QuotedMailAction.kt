/*
 * How a quoted mail is used: forwarded, answered, or UNKNOWN when not set.
 */
package com.meltarix.portal.android.mail.compose.data

enum class QuotedMailAction {
    UNKNOWN,
    FORWARDED,
    ANSWERED
}
