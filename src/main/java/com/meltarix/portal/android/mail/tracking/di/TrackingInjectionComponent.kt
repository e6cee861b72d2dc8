/*
 * A Dagger component over TrackingInjectionModule. Bindings marked TrackingScope are built once
 * per component instance. The inject methods fill the injected members of objects that already
 * exist. brainEndpoint is exposed alongside the accessors inherited from TrackingComponent.
 */
package com.meltarix.portal.android.mail.tracking.di

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker
import com.meltarix.portal.android.mail.tracking.TrackingScope
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint

import dagger.Component

@TrackingScope
@Component(modules = [TrackingInjectionModule::class])
interface TrackingInjectionComponent: TrackingComponent {
    fun inject(infOnlineTrackerEndpoint: InfOnlineTrackerEndpoint)
    fun inject(infOnlineReachTracker: InfOnlineReachTracker)

    val brainEndpoint: BrainEndpoint
}
