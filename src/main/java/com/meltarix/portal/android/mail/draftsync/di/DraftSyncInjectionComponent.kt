/*
 * Dagger component for draft sync, built from DraftSyncInjectionModule under DraftSyncScope. It
 * exposes the module adapter and the operation enqueuer, and it also serves as a
 * DraftSyncComponent.
 */
package com.meltarix.portal.android.mail.draftsync.di

import com.meltarix.portal.android.mail.draftsync.DraftSyncComponent
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer

import dagger.Component

@DraftSyncScope
@Component(modules = [DraftSyncInjectionModule::class])
interface DraftSyncInjectionComponent : DraftSyncComponent {
    fun getDraftSyncModuleAdapter(): DraftSyncModuleAdapter
    fun getDraftSyncOperationEnqueuer(): DraftOperationEnqueuer
}
