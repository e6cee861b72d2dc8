/*
 * Dagger component for the outbox sync scope, built from OutboxSyncInjectionModule, which also
 * exposes the module adapter to callers.
 */
package com.meltarix.portal.android.mail.outboxsync.di

import com.meltarix.portal.android.mail.outboxsync.OutboxSyncComponent
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter
import dagger.Component

@OutboxSyncScope
@Component(modules = [OutboxSyncInjectionModule::class])
interface OutboxSyncInjectionComponent : OutboxSyncComponent {
    fun getOutboxSyncModuleAdapter(): OutboxSyncModuleAdapter
}
