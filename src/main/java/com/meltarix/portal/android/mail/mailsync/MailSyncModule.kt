/*
 * Keeps one mail sync dependency graph in companion state. init builds it from the Room mail
 * database, the tracking module's tracker and the host adapter, and getMailSyncComponent returns
 * it afterwards.
 */
package com.meltarix.portal.android.mail.mailsync

import android.content.Context
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.mailsync.di.DaggerMailSyncInjectionComponent
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionComponent
import com.meltarix.portal.android.mail.mailsync.di.MailSyncInjectionModule
import com.meltarix.portal.android.mail.tracking.TrackingModule

class MailSyncModule {

    companion object {

        /**
         * Because this is lateinit, reading it before init has run throws
         * UninitializedPropertyAccessException, so init must be called first.
         */
        private lateinit var component: MailSyncInjectionComponent
        private lateinit var moduleAdapter: MailSyncModuleAdapter

        @JvmStatic
        fun getMailSyncComponent(): MailSyncComponent {
            return component
        }

        const val LOCAL_UID_PREFIX = "K9LOCAL:"

        @JvmStatic
        fun init(context: Context, moduleAdapter: MailSyncModuleAdapter) {
            this.moduleAdapter = moduleAdapter

            // DatabaseModule must already be set up. Calling init again replaces the graph with a
            // new one.
            val mailDatabase = DatabaseModule.getRoomDatabaseComponent().mailDatabase
            component = DaggerMailSyncInjectionComponent
                    .builder()
                    .mailSyncInjectionModule(
                            MailSyncInjectionModule(
                                    context,
                                    moduleAdapter,
                                    TrackingModule.trackingComponent.tracker,
                                    mailDatabase
                            )
                    )
                    .build()
        }
    }
}
