/*
 * Coroutine block for account changes: returns navigation to root, then requests folder content
 * and observes folder-list database changes, in that order.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import kotlinx.coroutines.CoroutineScope

internal class ExplorerViewModelAccountChangeReloader(
	private val viewModel: ExplorerViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.navigationManager.backToRoot()
		viewModel.requestFolderContent()
		viewModel.observeFolderListsDbChanges()
	}
}
