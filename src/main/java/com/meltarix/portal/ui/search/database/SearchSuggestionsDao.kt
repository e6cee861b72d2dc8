/*
 * Room DAO that saves recent search suggestions and reads them back newest first. Both reads sort
 * the same way, and one also filters the rows by a substring of the query.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SearchSuggestionsDao {

    @Insert
    suspend fun insert(suggestion: RecentSearchSuggestion): Long

    /**
     * Ties in timestamp are sorted by query text A to Z, so the order of rows with the same time
     * stays stable.
     */
    @Query(
        "SELECT * FROM SearchSuggestions ORDER BY " +
            "${RecentSearchSuggestion.KEY_TIMESTAMP} DESC, ${RecentSearchSuggestion.KEY_QUERY_STRING} ASC"
    )
    suspend fun getRecentSuggestions(): List<RecentSearchSuggestion>

    /**
     * The term is wrapped in % on both sides, so it matches anywhere in the text. "inv" matches
     * "Invoice 2"; SQLite's default LIKE ignores ASCII case. An empty term matches every row. A %
     * or _ inside the term acts as a wildcard.
     */
    @Query(
        "SELECT * FROM SearchSuggestions " +
            "WHERE ${RecentSearchSuggestion.KEY_QUERY_STRING} LIKE '%' || :searchTerm || '%' " +
            "ORDER BY ${RecentSearchSuggestion.KEY_TIMESTAMP} DESC, ${RecentSearchSuggestion.KEY_QUERY_STRING} ASC"
    )
    suspend fun getRecentSuggestions(searchTerm: String): List<RecentSearchSuggestion>
}
