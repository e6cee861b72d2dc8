/*
 * Recomputes folder sorting paths from the order of a list and writes them to the repository in
 * one batch. Each listed folder gets its list index as the sorting value at its own depth. Its
 * subfolders are then walked recursively and numbered, in the order the repository returns them,
 * under the parent's new path. Both entry points collect every update first and call
 * updateSortingPaths once at the end. saveFolderPositions first looks up each item by id on the IO
 * dispatcher.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FolderListPersister(private val folderRepository: FolderRepository) {

    /**
     * Uses the entities as passed, with no fresh lookup, so the new paths are built from whatever
     * sortingPath and depth they carry. Subfolder reads happen on the calling thread.
     */
    fun updateSortingPathForList(folderEntityList: List<FolderEntity>) {
        val sortingPathUpdateList: MutableList<SortingPathUpdate> = mutableListOf()
        folderEntityList.forEachIndexed { index, folderEntity ->
            addSortingPathToTheList(
                sortingPathUpdateList,
                folderEntity.id,
                folderEntity.sortingPath,
                folderEntity.depth,
                folderEntity.path,
                index
            )
        }
        // An empty input still reaches updateSortingPaths, with an empty list.
        folderRepository.updateSortingPaths(sortingPathUpdateList)
    }

    suspend fun saveFolderPositions(folderList: List<FolderManagementFolderItem>): Unit =
        withContext(Dispatchers.IO) {
            val sortingPathUpdateList: MutableList<SortingPathUpdate> = mutableListOf()
            // The index is the position in the passed list, not among the folders found. For
            // example, items [a, missing, c] give a level 0 and c level 2.
            folderList.forEachIndexed { index, item ->

                val folder = folderRepository.getMailFolder(Folder.ImapFolder(item.id))

                // An id with no stored folder is skipped, and so are its subfolders, since the
                // recursion starts from the found folder.
                if (folder != null) {

                    addSortingPathToTheList(
                        sortingPathUpdateList,
                        folder.id,
                        folder.sortingPath,
                        folder.depth.toInt(),
                        folder.path,
                        index
                    )
                }
            }
            folderRepository.updateSortingPaths(sortingPathUpdateList)
        }

    private fun addSortingPathToTheList(
        sortingPathUpdateList: MutableList<SortingPathUpdate>,
        folderId: Long,
        sortingPath: String,
        depth: Int,
        folderPath: String,
        level: Int
    ) {
        // The new path is derived from three inputs: the folder's old path, its depth, and its
        // list position.
        val newSortingPath = FolderHelper.setSortingForSpecifiedLevel(
            sortingPath,
            depth,
            level
        )
        sortingPathUpdateList.add(
            SortingPathUpdate(
                folderId = folderId,
                newSortingPath = newSortingPath
            )
        )
        Timber.v(
            "Save position - %s: %s",
            FolderHelper.printSortingPath(newSortingPath),
            folderPath
        )
        // Children are renumbered under newSortingPath rather than the old one, so they move with
        // the parent's new position.
        defineSubFoldersSortingPath(
            sortingPathUpdateList,
            sortingPath = newSortingPath,
            parentId = folderId
        )
    }

    private fun defineSubFoldersSortingPath(
        sortingPathUpdateList: MutableList<SortingPathUpdate>,
        sortingPath: String,
        parentId: Long
    ) {
        // An empty value marks that no sibling at this level has been numbered yet.
        var subSortingPath = ""
        val subFolders = folderRepository.getSubFolders(Folder.ImapFolder(parentId))
        subFolders.forEach {
            // The first child's path is the parent's path plus the increment of an empty path.
            // Each later child's path is the increment of the previous sibling's full path.
            subSortingPath = if (subSortingPath.isEmpty()) {
                sortingPath + FolderHelper.incrementSortingPath(subSortingPath)
            } else {
                FolderHelper.incrementSortingPath(subSortingPath)
            }
            sortingPathUpdateList.add(
                SortingPathUpdate(
                    folderId = it.id,
                    newSortingPath = subSortingPath
                )
            )

            Timber.d(
                "Subfolder position - %s: %s",
                FolderHelper.printSortingPath(subSortingPath),
                it.path
            )
            // Recursion depth follows the folder nesting, and each level makes one getSubFolders
            // call per folder.
            defineSubFoldersSortingPath(
                sortingPathUpdateList,
                subSortingPath,
                parentId = it.id
            )
        }
    }
}
