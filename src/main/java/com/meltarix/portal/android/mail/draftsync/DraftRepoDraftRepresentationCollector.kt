/*
 * Turns each emitted list of drafts into DraftRepresentations for the downstream collector,
 * pairing every draft with its latest revision through the repo and dropping drafts that have
 * none. Each value is cast to List<Draft>, whatever T is.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.Draft
import kotlinx.coroutines.flow.FlowCollector

internal class DraftRepoDraftRepresentationCollector<T>(
    private val downstream: FlowCollector<List<DraftRepresentation>>,
    private val repo: DraftRepo,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val newValue = run {
            val drafts = value as List<Draft>
            drafts.mapNotNull {
                repo.draftDao.getLatestRevision(it.id!!)?.let { revision ->
                    repo.toDraftRepresentation(it, revision)
                }
            }
        }
        downstream.emit(newValue)
    }
}
