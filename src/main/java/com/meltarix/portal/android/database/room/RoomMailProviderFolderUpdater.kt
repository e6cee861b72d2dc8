/*
 * Updates folder rows in three steps when invoked: query the matching entities with
 * SupportSQLiteQueryBuilder, apply the ContentValues to each in memory, then persist them with a
 * single DAO update whose count is returned.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentValues

import androidx.sqlite.db.SupportSQLiteQueryBuilder

import kotlinx.coroutines.CoroutineScope

// Applies the given values to all folders matching the selection and returns the updated count.
internal class RoomMailProviderFolderUpdater(
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val provider: RoomMailProvider,
    private val values: ContentValues?
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        // A null selection builds no WHERE clause, so every folder row is loaded and updated.
        val supportSQLiteQuery = SupportSQLiteQueryBuilder
            .builder("folder")
            .selection(selection, selectionArgs)
            .create()
        val folderEntities = provider.mailDatabase.folderDao().getList(supportSQLiteQuery)
        val values = requireNotNull(values)
        for (folderEntity in folderEntities) {
            folderEntity.updateByValues(values)
        }
        return (provider.mailDatabase.folderDao().update(*folderEntities.toTypedArray()))
    }
}
