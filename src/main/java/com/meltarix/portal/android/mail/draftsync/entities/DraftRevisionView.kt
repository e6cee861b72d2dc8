package com.meltarix.portal.android.mail.draftsync.entities

import androidx.room.DatabaseView

/**
 * Each draft with each of its revisions; observing it tells of every new revision.
 */
@DatabaseView(
    value = "SELECT draft.id AS draftId, revision.id AS revisionId FROM draft INNER JOIN revision ON draft.id = revision.draft_id",
    viewName = "DraftRevisionView"
)
data class DraftRevisionView(
    val draftId: Long,
    val revisionId: Long
)
