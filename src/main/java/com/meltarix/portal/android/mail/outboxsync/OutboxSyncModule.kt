/*
 * Keeps one process-wide Dagger component for outbox sync, built from the host's adapter, the
 * shared tracker and the Room mail database. init must run before getOutboxSyncComponent, because
 * reading the unset lateinit property throws. Tests can replace the built component through
 * setOutboxSyncComponent.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.content.Context
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.outboxsync.di.DaggerOutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionModule
import com.meltarix.portal.android.mail.tracking.TrackingModule

class OutboxSyncModule {

    companion object {
        private lateinit var component: OutboxSyncInjectionComponent
        private lateinit var moduleAdapter: OutboxSyncModuleAdapter

        @JvmStatic
        fun init(context: Context, moduleAdapter: OutboxSyncModuleAdapter) {
            this.moduleAdapter = moduleAdapter
            // The database component and the tracker are both read at this point, so they have to
            // be available when init is called.
            val roomDatabaseComponent = DatabaseModule.getRoomDatabaseComponent()

            component =
                DaggerOutboxSyncInjectionComponent
                    .builder()
                    .outboxSyncInjectionModule(
                        OutboxSyncInjectionModule(
                            context,
                            moduleAdapter,
                            TrackingModule.trackingComponent.tracker,
                            roomDatabaseComponent.mailDatabase
                        )
                    )
                    .build()
        }

        @JvmStatic
        fun getOutboxSyncComponent(): OutboxSyncComponent = component

        fun setOutboxSyncComponent(testComponent: OutboxSyncInjectionComponent) {
            component = testComponent
        }
    }
}
