package com.meltarix.portal.android.onlinestorage.explorer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ExplorerFragmentOnViewCreatedClosure1x1(
    private val fragment: ExplorerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a still-running handler when a newer event arrives, so only the
        // latest result finishes.
        fragment.viewModel.resourceCreateOrRenameEvents.collectLatest { result ->
            fragment.viewModel.resourceNameDialogResult(result)
        }
    }
}
