package com.meltarix.portal.android.mail.compose.data

/**
 * Which compose field gets focus when a draft is shown.
 */
internal enum class DraftFocusPosition {
    ON_TO,
    ON_SUBJECT,
    ON_BODY
}
