/*
 * Holds the tracking2 dependency graph as a process-wide singleton: init builds the Dagger
 * component from the app context and adapter, and both getters return that same instance,
 * internally as the injection type and publicly as Tracking2Component.
 */
package com.meltarix.portal.android.mail.tracking2

import android.content.Context

import com.meltarix.portal.android.mail.tracking2.di.DaggerTracking2InjectionComponent
import com.meltarix.portal.android.mail.tracking2.di.Tracking2Component
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionComponent
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionModule

object Tracking2Module {

    /**
     * Calling either getter before init throws UninitializedPropertyAccessException; calling init
     * again replaces the component.
     */
    private lateinit var tracking2InjectionComponent: Tracking2InjectionComponent

    @JvmStatic
    fun init(appContext: Context, moduleAdapter: Tracking2ModuleAdapter) {
        tracking2InjectionComponent = DaggerTracking2InjectionComponent.builder()
            .tracking2InjectionModule(
                Tracking2InjectionModule(appContext, moduleAdapter),
            )
            .build()
    }

    @JvmStatic
    internal fun getTracking2InjectionComponent(): Tracking2InjectionComponent = tracking2InjectionComponent

    @JvmStatic
    fun getComponent(): Tracking2Component = tracking2InjectionComponent
}
