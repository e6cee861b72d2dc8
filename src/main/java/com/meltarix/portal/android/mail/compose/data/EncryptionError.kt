/*
 * Error kinds for encryption, with PREPARE_12 as its single constant.
 */
package com.meltarix.portal.android.mail.compose.data

enum class EncryptionError {
    PREPARE_12
}
