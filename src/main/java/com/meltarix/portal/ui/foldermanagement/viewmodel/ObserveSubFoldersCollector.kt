/*
 * Receives each list of subfolder entities, logs it, converts it through the view model, and
 * passes it downstream paired with the current folder.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Logs the received entities and emits them as folder items paired with the current folder.
 */
class ObserveSubFoldersCollector(
    private val collector: FlowCollector<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>>,
    private val viewModel: FolderManagementViewModel
) : FlowCollector<List<FolderManagementEntity>> {
    override suspend fun emit(it: List<FolderManagementEntity>) {
        Timber.d("Flow has returned values")
        it.forEach { entity ->
            Timber.d(entity.toString())
        }
        val subFolders = viewModel.convertToFolderManagementFolder(it)
        // currentFolder is read on every emission, so each pair carries whatever folder the view
        // model holds at that moment.
        val folders = Pair(viewModel.currentFolder, subFolders)
        collector.emit(folders)
    }
}
