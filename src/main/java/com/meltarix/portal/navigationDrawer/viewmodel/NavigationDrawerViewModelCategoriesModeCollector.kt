/*
 * Applies a newly emitted categories mode to the drawer view model and then reloads the normal
 * folders. A one-time folder to select is taken out of the mode before branching, and is handed to
 * each folder-load completion callback. Classical mode is adjusted to the selected account,
 * OneInbox is stored as it is, and null keeps the current mode.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NavigationDrawerViewModelCategoriesModeCollector(
    private val viewModel: NavigationDrawerViewModelImpl
) : FlowCollector<CategoriesMode?> {

    override suspend fun emit(value: CategoriesMode?) {
        var categoriesMode: CategoriesMode? = value
        Timber.d("applying new categories mode: $categoriesMode")

        // The field is cleared on the emitted object itself, so the pending selection is used once
        // even if the same instance is emitted again.
        val selectedFolderAfterRefresh = categoriesMode?.selectedFolderAfterRefresh?.also {
            categoriesMode?.selectedFolderAfterRefresh = null
        }

        categoriesMode = when (categoriesMode) {
            is CategoriesMode.Classical -> {
                // -100 is the account id used when no single account is selected
                val isUnifiedAccountAndIsClassicalMode =
                    viewModel.selectedAccountId == AccountTypes.UNIFIED_ACCOUNT_ID
                // Virtual folders are loaded only for a single account; in the unified view the
                // buttons below also stay hidden.
                if (!isUnifiedAccountAndIsClassicalMode) viewModel.getVirtualFolders {
                    viewModel.onGetFoldersCompleted(selectedFolderAfterRefresh)
                }
                viewModel.showAllFoldersButtonVisible.value =
                    !isUnifiedAccountAndIsClassicalMode
                viewModel.foldersTitleButtonsAreVisible.value =
                    !isUnifiedAccountAndIsClassicalMode
                // The first copy argument is true only for a single account that does not have
                // OneInbox enabled.
                categoriesMode.copy(!isUnifiedAccountAndIsClassicalMode && !viewModel.isOneInboxEnabledForAccount())
            }
            is CategoriesMode.OneInbox -> {
                categoriesMode
            }
            // A null emission keeps the current mode, but the normal folders below are still
            // reloaded.
            null -> viewModel.categoriesMode.value
        }
        viewModel.categoriesMode.value = categoriesMode
        viewModel.getNormalFolders {
            viewModel.onGetFoldersCompleted(selectedFolderAfterRefresh)
        }
    }
}
