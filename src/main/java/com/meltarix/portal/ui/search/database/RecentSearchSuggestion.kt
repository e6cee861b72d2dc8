/*
 * Room entity for one stored search query, with its time and type. The companion's column names
 * are also used by the DAO's queries, so renaming a constant renames the column for both.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = SearchSuggestionsDatabase.TABLE_NAME)
data class RecentSearchSuggestion(
    @ColumnInfo(name = KEY_ID)
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = KEY_QUERY_STRING)
    val query: String,
    @ColumnInfo(name = KEY_TIMESTAMP)
    val timestamp: Long,
    @ColumnInfo(name = KEY_SUGGESTION_TYPE)
    val suggestionType: Int
) {

    companion object {
        /**
         * The type constant is stored in suggestionType.
         */
        const val TYPE_REGULAR_SUGGESTION = 0
        const val KEY_ID = "_id"
        const val KEY_QUERY_STRING = "queryString"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_SUGGESTION_TYPE = "suggestionType"
    }
}
