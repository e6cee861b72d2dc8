/*
 * Collects a flow of Long values, handing each emitted value to the compose activity's
 * addSuggestionRetriever.
 */
package com.meltarix.portal.android.mail.compose

import kotlinx.coroutines.flow.FlowCollector

internal class ComposeActivityComposeSuggestionRetrieverCollector(private val activity: ComposeActivityCompose) : FlowCollector<Long> {
    override suspend fun emit(value: Long) = activity.addSuggestionRetriever(value)
}
