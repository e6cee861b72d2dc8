/*
 * Names the two compose entry points: attachment size and full storage.
 */
package com.meltarix.portal.android.mail.compose.data

enum class ComposeIapEntryPoint {
    ATTACHMENT_SIZE,
    STORAGE_FULL
}
