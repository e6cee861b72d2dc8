/*
 * Holds the single login Dagger component for the whole process. The host calls init once with a
 * context and its adapter, and the trackers are taken from the tracking component. Every getter
 * then returns that same instance, and each one throws if it is read before init has run.
 */
package com.meltarix.portal.android.mail.login

import android.content.Context
import com.meltarix.portal.android.mail.login.di.DaggerLoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule
import com.meltarix.portal.android.mail.tracking.TrackingModule
import kotlin.jvm.JvmStatic

object LoginModule {

    /**
     * Lets callers check first, because reading the lateinit property before init throws
     * UninitializedPropertyAccessException.
     */
    internal val loginInjectionComponentReady get() = ::loginInjectionComponent.isInitialized

    @JvmStatic
    @get:JvmName("loginInjectionComponent")
    lateinit var loginInjectionComponent: LoginInjectionComponent
        private set

    @JvmStatic
    fun getLoginInjectionComponent(): LoginInjectionComponent = loginInjectionComponent

    /**
     * Used to provide dependencies for classes which need Context, LoginModuleAdapter or Trackers.
     */
    @JvmStatic
    fun init(context: Context, loginModuleAdapter: LoginModuleAdapter) {
        // The tracking component must already be available, because its reachTracker and tracker
        // are passed into the login injection module.
        val trackingComponent = TrackingModule.trackingComponent

        loginInjectionComponent = DaggerLoginInjectionComponent.builder()
            .loginInjectionModule(
                LoginInjectionModule(
                    context,
                    loginModuleAdapter,
                    trackingComponent.reachTracker,
                    trackingComponent.tracker
                )
            )
            .build()
    }

    /**
     * Returns the same component typed as LoginComponent, which compiles only because
     * LoginInjectionComponent is a subtype of it.
     */
    @JvmStatic
    fun getLoginComponent(): LoginComponent = loginInjectionComponent
}
