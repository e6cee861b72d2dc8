/*
 * Follows the same pattern as the attachment and folder updaters for the mail table: loads the
 * matching mail entities, lets each copy fields from the ContentValues, and saves the batch
 * through the mail DAO.
 */
package com.meltarix.portal.android.database.room

import android.content.ContentValues

import androidx.sqlite.db.SupportSQLiteQueryBuilder

import kotlinx.coroutines.CoroutineScope

// Applies the given values to all mails matching the selection and returns the updated count.
internal class RoomMailProviderMailUpdater(
    private val selection: String?,
    private val selectionArgs: Array<String>?,
    private val provider: RoomMailProvider,
    private val values: ContentValues?
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        val supportSQLiteQuery = SupportSQLiteQueryBuilder
            .builder("mail")
            .selection(selection, selectionArgs)
            .create()
        val mailEntities = provider.mailDatabase.mailDao().getList(supportSQLiteQuery)
        // Checked after the query, so a null values still costs one read before failing.
        val values = requireNotNull(values)
        for (mailEntity in mailEntities) {
            mailEntity.updateByValues(values)
        }
        return (provider.mailDatabase.mailDao().update(*mailEntities.toTypedArray()))
    }
}
