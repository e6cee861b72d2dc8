/*
 * Dagger module that passes ready-made collaborators into the graph and builds the outbox Room
 * database once per scoped component. Both DAOs come from that scoped database, so injections
 * within one component share a single database instance.
 */
package com.meltarix.portal.android.mail.outboxsync.di

import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class OutboxSyncInjectionModule(
    private val context: Context,
    private val moduleAdapter: OutboxSyncModuleAdapter,
    private val tracker: Tracker,
    private val mailDatabase: MailDatabase
) {

    @Provides
    @Reusable
    fun provideOutboxSyncModulesAdapter(): OutboxSyncModuleAdapter {
        return moduleAdapter
    }

    @Provides
    @Reusable
    fun provideContext(): Context {
        return context
    }

    /**
     * fallbackToDestructiveMigration drops and recreates tables on a schema version change with no
     * migration, losing any queued mails and attachments.
     */
    @OutboxSyncScope
    @Provides
    fun provideOutboxDatabase(context: Context): OutboxDatabase {

        // The database is named "outbox" but also holds other tables, such as attachments.

        return Room.databaseBuilder(context, OutboxDatabase::class.java, "outbox")
            .fallbackToDestructiveMigration()
            .build()
    }

    @OutboxSyncScope
    @Provides
    fun provideDatabaseDao(db: OutboxDatabase): OutboxDao {
        return db.outboxDao()
    }

    @OutboxSyncScope
    @Provides
    fun provideAttachmentDao(db: OutboxDatabase): OutboxAttachmentDao {
        return db.attachmentDao()
    }

    @Provides
    fun provideTracker(): Tracker = tracker

    @Provides
    fun provideMailDatabase(): MailDatabase = mailDatabase
}
