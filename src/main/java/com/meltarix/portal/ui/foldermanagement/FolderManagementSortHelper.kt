package com.meltarix.portal.ui.foldermanagement

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.helper.FolderHelper
import java.text.Collator
import java.util.Locale

// folder type of user-created (custom) folders
private const val TYPE_USER = FolderTypes.FOLDER_TYPE_DEFAULT

class FolderManagementSortHelper {

    /**
     * Prepare the folders to be manageable in the UI.
     *
     * All depths will be respected independent of the folder type.
     * So all folders with depth==0 will be on top regardless of the folder type.
     *
     * Within the same depth level, 'non-custom' folders we will be on the top of the list ordered by their type.
     * For example: Inbox will be the first, then Outbox, etc. Then the custom folders will follow these.
     * These custom folders will be ordered alphabetically using the collator of the default locale.
     */
    fun sortAllFoldersAlphabetically(allFoldersForAccount: List<FolderEntity>): List<FolderEntity> {
        // Every group is non-empty because groupBy never creates empty lists, so the first() calls
        // below are safe to assume a folder.
        val allFolders = allFoldersForAccount
            .groupBy { folder -> folder.parentFolderId }
            .map { (_, groupedFoldersToSort) ->
                sortFolderByTypeAndName(groupedFoldersToSort)
            }

        return recalculateSortingPathFor(allFolders).flatten()
    }

    fun sortFolderByTypeAndName(foldersToSort: List<FolderEntity>): List<FolderEntity> {
        // Default type position comes first; names break ties within the same position.
        val comparator = compareBy<FolderEntity> { FolderHelper.getDefaultPositionByFolderType(it.type) }
        // Collator gives locale-aware, not code-point, ordering of names.
        val collator: Collator = Collator.getInstance(Locale.getDefault())
        val folderComparator: Comparator<FolderEntity> = compareBy(collator) { it.name }
        return foldersToSort.sortedWith(comparator.then(folderComparator))
    }

    /**
     * Re-calculates the (visual) sorting paths per group using the depth level.
     * Non-custom folders get the default position of their type as path,
     * custom root folders are placed after the default position of user folders,
     * custom subfolders append their index within the group to the path of their parent folder.
     * The groups of folders will be sorted by their depth level, so parent paths are already calculated
     * when their subfolders are processed.
     */
    private fun recalculateSortingPathFor(groupsOfSortedFolders: List<List<FolderEntity>>): List<List<FolderEntity>> {
        // sort groups by depth level, so we can utilize the results from the 'parent depth' later on
        return groupsOfSortedFolders
            .sortedBy { group -> group.first().depth }
            .onEach { groupOfEqualDepthFolder ->
                val parentFolder = getParentFolderIn(groupsOfSortedFolders, groupOfEqualDepthFolder.first().parentFolderId)
                val numberOfNonUserFolders = groupOfEqualDepthFolder.count { folder -> isNotCustomFolder(folder) }
                // The index is taken from the already sorted group, so the path order matches the
                // type-then-name order.
                groupOfEqualDepthFolder.forEachIndexed { index, folder ->
                    folder.sortingPath = calculateSortingPath(folder, parentFolder, numberOfNonUserFolders, index)
                }
            }
    }

    private fun getParentFolderIn(
        groupsOfSortedFolders: List<List<FolderEntity>>,
        parentFolderId: Long
    ): FolderEntity? {
        // A parent id of -1 marks a root group; a null parent makes custom folders use the
        // root-level path.
        if (parentFolderId == FolderTypes.PARENT_FOLDER_ID_NONE) return null

        return groupsOfSortedFolders.firstNotNullOfOrNull { mailFolders ->
            mailFolders.firstOrNull { parent -> parent.id == parentFolderId }
        }
    }

    private fun calculateSortingPath(
        mailFolder: FolderEntity,
        parentFolder: FolderEntity?,
        numberOfNonUserFolders: Int,
        index: Int
    ): String {
        return if (isCustomFolder(mailFolder)) {
            if (parentFolder == null) {
                // Custom folders sort after all non-custom ones within a group, so in a root group
                // index minus the non-custom count is the zero-based rank among custom folders.
                val distanceToLastNonCustomFolder = index - numberOfNonUserFolders
                if (distanceToLastNonCustomFolder >= 0) {
                    // Root custom folders take consecutive code points starting at the user-folder
                    // default position, e.g. the third custom root folder gets that position plus
                    // 2.
                    val pathPosition = FolderHelper.getDefaultPositionByFolderType(TYPE_USER) + distanceToLastNonCustomFolder
                    pathPosition.toChar().toString()
                } else {
                    throw IllegalArgumentException("This should never crash 'cos index always >= numberOfNonUserFolders within this if")
                }
            } else {
                (parentFolder.sortingPath + index.toChar())
            }
        } else {
            // Non-custom folders take only their type position, so equal types at any depth get
            // the same single-character path.
            FolderHelper.getDefaultPositionByFolderType(mailFolder.type).toChar().toString()
        }
    }

    private fun isCustomFolder(folder: FolderEntity): Boolean {
        return folder.type == TYPE_USER
    }

    private fun isNotCustomFolder(folder: FolderEntity): Boolean {
        return folder.type != TYPE_USER
    }
}
