/*
 * Names which of three draft fields, To, subject or body, holds focus.
 */
package com.meltarix.portal.android.mail.compose.data

enum class DraftFocusPosition {
    ON_TO,
    ON_SUBJECT,
    ON_BODY
}
