/*
 * Declares the Dagger component of the track-and-trace feature, built from
 * TrackAndTraceInjectionModule, whose scoped bindings live as long as one component instance.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceComponent
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter

import dagger.Component

@TrackAndTraceScope
@Component(
    modules = [
        TrackAndTraceInjectionModule::class
    ]
)
interface TrackAndTraceInjectionComponent : TrackAndTraceComponent {
    val trackAndTraceModuleAdapter: TrackAndTraceModuleAdapter
}
