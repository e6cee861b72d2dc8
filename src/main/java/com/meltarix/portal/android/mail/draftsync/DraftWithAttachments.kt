/*
 * Pairs one draft with its attachments for the draft sync code.
 */
package com.meltarix.portal.android.mail.draftsync

data class DraftWithAttachments(
    val draftRepresentation: DraftRepresentation,
    val attachmentRepresentation: List<AttachmentRepresentation>
)
