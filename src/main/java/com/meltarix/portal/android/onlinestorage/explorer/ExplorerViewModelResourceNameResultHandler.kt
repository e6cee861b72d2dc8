/*
 * Applies a resource-name dialog result: a successful rename calls rename with the resource and
 * its new name, an error is posted to renameError, and a successful creation creates a folder. Any
 * other result is ignored.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogResult
import kotlinx.coroutines.CoroutineScope

internal class ExplorerViewModelResourceNameResultHandler(
	private val dialogResult: ResourceNameDialogResult,
	private val viewModel: ExplorerViewModel
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (dialogResult) {
			is ResourceNameDialogResult.SuccessRenaming -> viewModel.rename(dialogResult.resourceToRename, dialogResult.newName)
			is ResourceNameDialogResult.Error -> viewModel.renameError.value = dialogResult.error
			is ResourceNameDialogResult.SuccessCreating -> viewModel.createFolder(dialogResult.newName)
			else -> Unit
		}
	}
}
