/*
 * Bundles what DraftLoader.loadDraft returns: the converted compose mail, its converted
 * attachments, the nullable local quote URI and the draft's sync state, all taken from one stored
 * draft.
 */
package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState

data class DraftRepresentationContainer(
    val composeMailRepresentation: ComposeMailRepresentation,
    val composeAttachments: List<ComposeAttachmentRepresentation>,
    val localQuoteUri: String?,
    val draftSyncState: DraftSyncState
)
