/*
 * Checks a folder after it is selected and switches the selection to the fallback folder given at
 * construction when the folder is invalid, or when it is the inbox while the selected account has
 * the ONE_INBOX feature.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.model.Folder

internal class NavigationDrawerViewModelFallbackFolderSelector(
    private val viewModel: NavigationDrawerViewModelImpl,
    private val folderToSelect: Folder
) : suspend (Folder) -> Unit {

    override suspend fun invoke(folder: Folder) {
        // The feature check uses the currently selected account id, which may be the unified id.
        val isOneInboxEnabled =
            viewModel.featureManager.isFeatureActivatedForAccount(
                viewModel.selectedAccountId,
                FeatureEnum.ONE_INBOX
            )
        val folderTypeValue = viewModel.folderHelperWrapper.getFolderType(folder)
        if (folder.isInvalidFolder ||
            (folderTypeValue == FolderTypes.FOLDER_TYPE_INBOX && isOneInboxEnabled)
        ) {
            viewModel.navigationDrawerManager.setSelectedFolder(folderToSelect)
        }
    }
}
