/*
 * Opens the search suggestions Room database from the file "mail_search_suggestions.db" and hands
 * out its DAO, which is taken from the injected database.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase

import dagger.Module
import dagger.Provides

@Module
class MailSearchModule {
    /**
     * JvmName pins the JVM name of this internal function to its module-suffixed form.
     */
    @Provides
    @JvmName("provideSearchSuggestionsDatabase\$mail_webdeRelease")
    internal fun provideSearchSuggestionsDatabase(context: Context): SearchSuggestionsDatabase {
        return Room.databaseBuilder(
            context,
            SearchSuggestionsDatabase::class.java,
            "mail_search_suggestions.db",
        ).build()
    }

    @Provides
    @JvmName("provideOperationStoreDao\$mail_webdeRelease")
    internal fun provideOperationStoreDao(database: SearchSuggestionsDatabase): SearchSuggestionsDao {
        return database.searchSuggestionsDao()
    }
}
