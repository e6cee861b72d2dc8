/*
 * Exposes the outbox repo, sent-mail event dispatcher and sync operation provider, each read from
 * OutboxSyncModule.getOutboxSyncComponent(). None is scoped, so each injection asks the component
 * again, and the component must be ready first.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider

import dagger.Module
import dagger.Provides

@Module
class OutboxSyncDaggerModule {

    @Provides
    fun provideOutboxRepo(): OutboxRepo {
        return OutboxSyncModule.getOutboxSyncComponent().outboxRepo
    }

    @Provides
    fun provideMailSentEventDispatcher(): MailSentEventDispatcher {
        return OutboxSyncModule.getOutboxSyncComponent().mailSentEventDispatcher
    }

    @Provides
    fun provideOutboxSyncOperationProvider(): OutboxSyncOperationProvider {
        return OutboxSyncModule.getOutboxSyncComponent().outboxSyncOperationProvider
    }
}
