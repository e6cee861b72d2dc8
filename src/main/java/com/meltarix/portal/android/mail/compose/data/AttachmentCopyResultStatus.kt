/*
 * Outcomes of copying an attachment: success or one of three failures.
 */
package com.meltarix.portal.android.mail.compose.data

enum class AttachmentCopyResultStatus {
    SUCCESS,
    FILE_NOT_FOUND,
    SURREPTITIOUS_FILE,
    NOT_ENOUGH_SPACE
}
