/*
 * Collects the view model's resource create-or-rename events and passes each result back to that
 * same view model's dialog-result handler.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ExplorerFragmentResourceNameEventsCollector(
    private val fragment: ExplorerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, a newer result cancels any still-running handling of the previous
        // one.
        fragment.viewModel.getResourceCreateOrRenameEvents().collectLatest { result: ResourceNameDialogResult ->
            fragment.viewModel.resourceNameDialogResult(result)
        }
    }
}
