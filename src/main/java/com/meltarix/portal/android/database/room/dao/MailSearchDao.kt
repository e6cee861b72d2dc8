package com.meltarix.portal.android.database.room.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailSearchEntity
import com.meltarix.portal.android.database.utils.QueryUtils

@Dao
interface MailSearchDao {

    /**
     * Finds search rows whose mail is gone or still lacks textBody or preview; the limit of 950
     * matches the chunk size used when querying them back.
     */
    @Query("Select * from MailSearch LEFT OUTER JOIN Mail on MailSearch.mailId = Mail.id where Mail.id is null or Mail.textBody is null or Mail.preview is null limit 950")
    suspend fun getRowsWithMissingValues(): List<MailSearchEntity>

    /**
     * Returns each mail once, with textBody and preview both read into MailEntity in one
     * merged row.
     */
    @Query(
        "SELECT textBody, preview, id FROM Mail WHERE id IN (:mailIds)"
    )
    /**
     * The id list is bound once in the query, so a chunk of 950 ids binds 950 parameters.
     */
    suspend fun getTextBodyAndPreviewFor(mailIds: List<Long>): List<MailEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceList(obj: List<MailSearchEntity>): List<Long>

    @Query("SELECT * FROM MailSearch")
    suspend fun getMailSearchEntities(): List<MailSearchEntity>

    @Query("DELETE FROM MailSearch WHERE mailId NOT IN (Select id FROM Mail)")
    suspend fun deleteAllObsoleteEntities()

    @Query("Insert into MailSearch (mailId) SELECT id FROM Mail WHERE id NOT IN (Select mailId FROM MailSearch)")
    suspend fun insertAllMissingEntities()

    @WorkerThread
    suspend fun synchronizeWithMailTable() {
        // Order matters: add rows for new mails, drop rows for deleted mails, then fill text, so
        // new rows are included in the fill.
        insertAllMissingEntities()
        deleteAllObsoleteEntities()
        updateMissingTextBodiesAndPreviews()
    }

    suspend fun updateMissingTextBodiesAndPreviews() {
        val missingRows = getRowsWithMissingValues()
        val mailRows: MutableMap<Long, MailEntity> = mutableMapOf()
        // Chunks of 950 keep each IN list within SQLite's bound-parameter limit.
        missingRows.chunked(QueryUtils.SQLITE_QUERY_LENGTH_LIMIT).forEach { parameters ->
            val requestValues: List<Long> = parameters.map { it.rowId }
            val textBodies: List<MailEntity> = getTextBodyAndPreviewFor(requestValues)

            textBodies.forEach {
                // Keyed by mail id.
                mailRows[it.id] = it
            }
        }

        // If there are any results, update the MailSearchEntity for the rowId with the textBody and preview
        val updateEntities: MutableList<MailSearchEntity> = mutableListOf()
        // Rows with no matching mail, or whose mail has neither textBody nor preview, are skipped
        // and stay incomplete.
        missingRows.forEach { mailSearchEntity ->
            mailRows[mailSearchEntity.rowId]?.let { mailEntity ->
                if (mailEntity.textBody != null || mailEntity.preview != null) {
                    updateEntities.add(
                        mailSearchEntity.copy(
                            body = mailEntity.textBody,
                            preview = mailEntity.preview
                        )
                    )
                }
            }
        }
        // REPLACE overwrites the existing search row for the same key; an empty list writes
        // nothing.
        insertOrReplaceList(updateEntities)
    }

    /**
     * Takes all mails "found" by the search query and updates them with the search query for highlighting purposes.
     */
    @Transaction
    @WorkerThread
    @Query(
        "UPDATE MailSearch SET ftsHighlight = :searchQuery WHERE rowid IN (SELECT MailSearch.rowid FROM MailSearch JOIN Mail on MailSearch.mailId = Mail.id WHERE MailSearch MATCH :searchQuery AND Mail.remoteMailUid IN (:foundMailIds))"
    )
    /**
     * Only rows that both match the FTS query and whose remoteMailUid is in foundMailIds get the
     * query stored in ftsHighlight.
     */
    suspend fun rememberQueryForMails(searchQuery: String, foundMailIds: Collection<Long>)
}
