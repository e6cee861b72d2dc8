/*
 * Dagger module that hands out the context and adapter given to its constructor, and builds one
 * MailDatabase per DBScope component.
 */
package com.meltarix.portal.android.database.room

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.database.DatabaseModuleAdapter

import dagger.Module
import dagger.Provides
import dagger.Reusable

/**
 * Provides the [MailDatabase].
 */
@Module
class MailDatabaseInjectionModule(private val context: Context, private val databaseModuleAdapter: DatabaseModuleAdapter) {

    @Provides
    @Reusable
    fun provideContext(): Context = context

    /**
     * allowMainThreadQueries lifts Room's main-thread check. Every step in ALL_MIGRATIONS is
     * registered with the builder.
     */
    @DBScope
    @Provides
    fun provideMailDatabase(context: Context): MailDatabase =
        Room.databaseBuilder(context, MailDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .addMigrations(*MailDatabase.ALL_MIGRATIONS)
            .build()

    @DBScope
    @Provides
    fun provideDatabaseModuleAdapter(): DatabaseModuleAdapter = databaseModuleAdapter
}
