package com.meltarix.portal.android.mail.compose.draft

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException

import java.io.IOException

class DraftLoader(
    private val draftRepo: DraftRepo,
    private val draftRepresentationConverter: DraftRepresentationConverter,
    private val identityFilter: IdentityFilter
) {

    /**
     * Ensures the draft's body is downloaded before loading it from database and converting it into [ComposeMailRepresentation]
     *
     * WARNING: This is a hard blocking API call
     */
    @Throws(DraftSyncException::class, IOException::class)
    fun loadDraft(accountId: Long, draftId: Long, identities: List<ComposeIdentity>): DraftRepresentationContainer {
        // fetch the body explicitly before reading the draft
        draftRepo.downloadDraftBody(accountId, draftId)

        // get draft from local db and convert to compose representation
        val (draft, attachments) = draftRepo.getDraft(draftId)
        // The identity is resolved from the caller's list rather than stored with the draft, so
        // the result depends on which identities are passed in.
        val correctIdentity = identityFilter.getCorrectIdentityForDraft(draft, identities)
        val composeMailRepresentation = draftRepresentationConverter.convertFromDraftRepresentation(draft, correctIdentity)
        // Attachments are converted independently of the mail body; their order follows the list
        // returned by the repo.
        val composeAttachments = attachments.map { draftRepresentationConverter.convertFromAttachmentRepresentation(it) }

        // The quote URI and sync state are carried alongside the compose model because
        // ComposeMailRepresentation has no fields for them.
        return DraftRepresentationContainer(
            composeMailRepresentation,
            composeAttachments,
            draft.localQuoteUri,
            draft.draftSyncState
        )
    }
}
