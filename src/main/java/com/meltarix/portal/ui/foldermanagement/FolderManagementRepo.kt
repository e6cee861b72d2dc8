/*
 * Wraps a FolderRepository and REST folder commands behind one class for folder management. Reads
 * return a Flow or a single lookup, and writes either run a REST command or update the local
 * database. Most suspend methods move their work onto Dispatchers.IO. Alphabetical sorting reads
 * all non-smart-inbox folders, lets FolderManagementSortHelper compute sorting paths, and writes
 * them back in a single updateSortingPaths call.
 */
package com.meltarix.portal.ui.foldermanagement

import android.database.sqlite.SQLiteException

import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.model.Folder

import io.reactivex.Completable

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class FolderManagementRepo(
    private val folderRepository: FolderRepository
) {

    private val sortHelper = FolderManagementSortHelper()

    /**
     * Returns a Flow instead of suspending, so there is no dispatcher switch here; only folder
     * types in nonSmartInboxFolderTypes are requested.
     */
    fun getFoldersWithoutSmartInbox(accountUuid: String, parentFolderId: Long): Flow<List<FolderManagementEntity>> =
        folderRepository.getFoldersWithCountSorted(
            accountUuid,
            Folder.ImapFolder(parentFolderId),
            FolderTypes.nonSmartInboxFolderTypes
        )

    suspend fun getByIdWithSubFolderCount(folderId: Long) = withContext(Dispatchers.IO) {
        folderRepository.getByIdWithSubFolderCount(Folder.ImapFolder(folderId))
    }

    /**
     * A CommandException from doCommand passes through withContext to the caller, and the
     * annotation declares it for Java callers.
     */
    @Throws(CommandException::class)
    suspend fun createFolder(folderName: String, accountId: Long, parentFolderId: Long): Unit =
        withContext(Dispatchers.IO) {
            AddFolderRestCommand(folderName, accountId, parentFolderId).doCommand()
        }

    @Throws(CommandException::class)
    suspend fun deleteFolder(accountId: Long, folderId: Long): Unit = withContext(Dispatchers.IO) {
        DeleteFolderRestCommand(accountId, folderId).doCommand()
    }

    @Throws(CommandException::class)
    suspend fun renameFolder(newFolderName: String, accountId: Long, folderId: Long): Unit =
        withContext(Dispatchers.IO) {
            RenameFolderRestCommand(newFolderName, accountId, folderId).doCommand()
        }

    @Throws(CommandException::class)
    suspend fun changeExpireTime(newExpireDays: Int, accountId: Long, folderId: Long): Unit =
        withContext(Dispatchers.IO) {
            ChangeFolderExpireDaysRestCommand(newExpireDays, accountId, folderId).doCommand()
        }

    /**
     * Runs on the calling thread. Only a SQLiteException from the write goes to exceptionClause,
     * and it is swallowed when exceptionClause is null; errors while reading or sorting propagate.
     */
    @JvmOverloads
    fun sortAllFoldersAlphabeticallyInDatabase(
        accountUuid: String,
        exceptionClause: ((Exception) -> Unit)? = null
    ) {
        val folders = folderRepository.getAllFoldersWithoutSmartInboxSorted(accountUuid)
        // Each sorted item is reduced to its id and sortingPath for the bulk update.
        val updates = sortHelper.sortAllFoldersAlphabetically(folders).map {
            SortingPathUpdate(it.id, it.sortingPath)
        }
        try {
            folderRepository.updateSortingPaths(updates)
        } catch (e: SQLiteException) {
            exceptionClause?.invoke(e)
        }
    }

    /**
     * Unlike the blocking version, exceptionClause has no default here and must be passed, even as
     * null.
     */
    suspend fun sortAllFoldersAlphabeticallyInDatabaseSuspend(
        accountUuid: String,
        exceptionClause: ((Exception) -> Unit)?
    ) = withContext(Dispatchers.IO) { sortAllFoldersAlphabeticallyInDatabase(accountUuid, exceptionClause) }

    suspend fun updateFolderSyncState(folderId: Long, sync: Boolean): Unit =
        withContext(Dispatchers.IO) {
            folderRepository.updateFolderSyncState(Folder.ImapFolder(folderId), sync)
        }

    fun updateFolderSyncStateCompletable(folderId: Long, sync: Boolean): Completable {
        // The update is deferred until subscription, and no scheduler is set here.
        return Completable.fromCallable {
            folderRepository.updateFolderSyncState(Folder.ImapFolder(folderId), sync)
        }
    }


    /**
     * Unlike the other suspend methods, this one does not switch to Dispatchers.IO.
     */
    suspend fun folderNameExists(folderId: Long, folderName: String) =
        folderRepository.folderNameExists(Folder.ImapFolder(folderId), folderName)
}
