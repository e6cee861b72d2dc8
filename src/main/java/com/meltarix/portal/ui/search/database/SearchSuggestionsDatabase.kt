/*
 * Room database that holds the suggestion entity and provides its DAO.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecentSearchSuggestion::class], version = SearchSuggestionsDatabase.DB_VERSION)
abstract class SearchSuggestionsDatabase : RoomDatabase() {

    abstract fun searchSuggestionsDao(): SearchSuggestionsDao

    companion object {
        const val TABLE_NAME = "SearchSuggestions"
        const val DB_NAME = "mail_search_suggestions.db"
        /**
         * Room needs a higher version whenever the entity schema changes.
         */
        const val DB_VERSION = 1
    }
}
