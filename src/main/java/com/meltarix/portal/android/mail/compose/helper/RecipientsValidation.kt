package com.meltarix.portal.android.mail.compose.helper

/**
 * The outcome of checking the recipients before sending: all valid, no recipient at all, or the
 * field (To, Cc or Bcc) holding an invalid address.
 */
enum class RecipientsValidation {
    VALID,
    EMPTY_RECIPIENTS,
    ERROR_TO,
    ERROR_CC,
    ERROR_BCC
}
