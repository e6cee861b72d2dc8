package com.meltarix.portal.android.mail.compose.data

/**
 * Encryption failures reported while composing; only one kind exists.
 */
internal enum class EncryptionError {
    PREPARE_12
}
