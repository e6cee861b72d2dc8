/*
 * Maps a folder-type constant and an account id to the SQLite WHERE clause of the matching virtual
 * folder from the injected map. It also answers whether a folder type is one of six virtual types.
 */
package com.meltarix.portal.database.providers.clients

import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder
import dagger.Reusable

/**
 * Provides the sqlite where clauses of the virtual folders.
 */
@Reusable
class VirtualFolderQueryProvider(private val virtualFolders: Map<Int, VirtualFolder>) {

    /**
     * getValue throws NoSuchElementException for a folder type that is not a key in the injected
     * map.
     */
    fun getFolderQuery(folderType: Int, accountId: Long) =
        virtualFolders.getValue(folderType).sqliteWhereClause(accountId)

    fun isFolderTypeSupported(folderType: Int): Boolean {
        // The answer comes from a fixed list of six constants and does not consult which keys the
        // virtualFolders map contains.
        return when (folderType) {
            FolderTypes.FOLDER_TYPE_UNIFIED_INBOX,
            FolderTypes.FOLDER_TYPE_FAVORITES,
            FolderTypes.FOLDER_TYPE_NEWSLETTER,
            FolderTypes.FOLDER_TYPE_ORDERS,
            FolderTypes.FOLDER_TYPE_GENERAL,
            FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> true
            else -> false
        }
    }
}
