/*
 * Records a newly selected folder. When the folder matches an entry in the normal or the virtual
 * folder list, that entry is published as a one-shot selection event.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.model.Folder

internal class NavigationDrawerViewModelSelectedFolderHandler(
    private val viewModel: NavigationDrawerViewModelImpl
) : suspend (Folder) -> Unit {

    override suspend fun invoke(folder: Folder) {
        viewModel.selectedFolder.value = folder

        val folderRepresentationSelected =
            viewModel.normalFolders.value.find { representation -> representation.folder == folder }
                ?: viewModel.virtualFolders.value.find { representation -> representation.folder == folder }
        // A folder not found in either list only updates the selected folder.
        if (folderRepresentationSelected == null) return

        viewModel.folderSelectedOneShotState.setValue(folderRepresentationSelected)
    }
}
