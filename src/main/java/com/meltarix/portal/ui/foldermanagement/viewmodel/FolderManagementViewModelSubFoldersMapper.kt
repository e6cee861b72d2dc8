/*
 * Turns a flow of folder entities into a flow of the view model's current folder paired with the
 * converted subfolder items. It emits nothing itself; collection is delegated to
 * ObserveSubFoldersCollector.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the sub folder entities of [flow] to folder items paired with the current folder.
 */
class FolderManagementViewModelSubFoldersMapper(
    private val flow: Flow<List<FolderManagementEntity>>,
    private val viewModel: FolderManagementViewModel
) : Flow<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>> {

    /**
     * Each collection starts a new collection of the wrapped flow with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<FolderManagementFolderItem, List<FolderManagementFolderItem>>>) {
        flow.collect(
            ObserveSubFoldersCollector(
                collector,
                viewModel
            )
        )
    }
}
