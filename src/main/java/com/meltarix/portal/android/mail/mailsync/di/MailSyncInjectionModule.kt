/*
 * Supplies the Dagger graph with four objects handed in through the constructor, so the mail sync
 * component uses instances owned by its creator. Each provider returns the same stored instance on
 * every call.
 */
package com.meltarix.portal.android.mail.mailsync.di

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class MailSyncInjectionModule(
    private val context: Context,
    private val moduleAdapter: MailSyncModuleAdapter,
    private val tracker: Tracker,
    private val mailDatabase: MailDatabase
) {

    @Provides
    @Reusable
    fun provideMailSyncModulesAdapter(): MailSyncModuleAdapter {
        return moduleAdapter
    }

    @Provides
    @Reusable
    fun provideContext(): Context {
        return context
    }

    /**
     * Unscoped, but it still yields the single constructor-supplied tracker.
     */
    @Provides
    fun provideTracker(): Tracker {
        return tracker
    }

    @Provides
    fun provideMailDatabase(): MailDatabase {
        return mailDatabase
    }
}
