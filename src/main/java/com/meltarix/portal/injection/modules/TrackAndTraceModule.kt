/*
 * Meets TrackAndTraceModuleInterface with a Reusable binding for the repo kept by the track and
 * trace component.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class TrackAndTraceModule : TrackAndTraceModuleInterface {

    @Reusable
    @Provides
    override fun provideTrackAndTraceRepo(): TrackAndTraceRepo {
        // The full package path is needed because this class is also named TrackAndTraceModule,
        // which would otherwise shadow the component holder.
        return com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule.getTrackAndTraceComponent()
            .trackAndTraceRepo
    }
}
