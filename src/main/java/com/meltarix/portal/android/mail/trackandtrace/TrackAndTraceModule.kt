/*
 * Holds the single track-and-trace dependency graph for the process. init builds it with Dagger
 * from the host context, the adapter, the trusted dialog repository and the mail database, and
 * getTrackAndTraceComponent hands it out afterwards.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.mail.trackandtrace.di.DaggerTrackAndTraceInjectionComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionComponent
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceInjectionModule
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule

class TrackAndTraceModule {

    companion object {
        /**
         * lateinit, so reading it through getTrackAndTraceComponent before init has run throws
         * UninitializedPropertyAccessException; calling init a second time replaces the earlier
         * graph.
         */
        private lateinit var component: TrackAndTraceInjectionComponent

        @JvmStatic
        fun getTrackAndTraceComponent(): TrackAndTraceComponent = component

        @JvmStatic
        fun init(context: Context, moduleAdapter: TrackAndTraceModuleAdapter) {
            // Both upstream components are read at the moment init runs, not lazily.
            val databaseComponent = DatabaseModule.getRoomDatabaseComponent()
            val trustedDialogComponent = TrustedDialogModule.trustedDialogComponent
            component = DaggerTrackAndTraceInjectionComponent.builder()
                .trackAndTraceInjectionModule(
                    TrackAndTraceInjectionModule(
                        context = context,
                        moduleAdapter = moduleAdapter,
                        trustedDialogRepo = trustedDialogComponent.trustedDialogRepo,
                        mailDatabase = databaseComponent.mailDatabase
                    )
                ).build()
        }
    }
}
