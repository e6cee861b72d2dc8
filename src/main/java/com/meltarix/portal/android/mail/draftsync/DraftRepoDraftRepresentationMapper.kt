/*
 * Wraps a flow of draft lists so that collecting it yields lists of DraftRepresentation. Each
 * collect subscribes to the upstream and passes every value through
 * DraftRepoDraftRepresentationCollector, without the debounce that getDraftsFlow applies.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.Draft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DraftRepoDraftRepresentationMapper(
    private val upstream: Flow<List<Draft>>,
    private val repo: DraftRepo,
) : Flow<List<DraftRepresentation>> {
    override suspend fun collect(collector: FlowCollector<List<DraftRepresentation>>) {
        upstream.collect(
            DraftRepoDraftRepresentationCollector<List<Draft>>(
                collector,
                repo
            )
        )
    }
}
