/*
 * Performs a read-modify-write update of attachment rows as a suspend function taking a
 * CoroutineScope, which it ignores: it loads the matching entities, patches each from the
 * ContentValues, then writes them back in one DAO update.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentValues

import androidx.sqlite.db.SupportSQLiteQueryBuilder

import kotlinx.coroutines.CoroutineScope

// Applies the given values to all attachments matching the selection and returns the updated count.
internal class RoomMailProviderAttachmentUpdater(
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val provider: RoomMailProvider,
    private val values: ContentValues?
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        val supportSQLiteQuery = SupportSQLiteQueryBuilder
            .builder("attachment")
            .selection(selection, selectionArgs)
            .create()
        val attachmentEntities = provider.mailDatabase.attachmentDao().getList(supportSQLiteQuery)
        // Throws IllegalArgumentException when values is null, but only after the query has
        // already run.
        val values = requireNotNull(values)
        for (attachmentEntity in attachmentEntities) {
            attachmentEntity.updateByValues(values)
        }
        return (provider.mailDatabase.attachmentDao().update(*attachmentEntities.toTypedArray()))
    }
}
