/*
 * Holds the module's single injection component, built by init from the caller's context, HTTP
 * client and adapter plus the tracker taken from the tracking module. netIdComponent exposes that
 * same instance under its narrower interface. init must run before netIdComponent or injection is
 * used, because reading the lateinit property earlier throws.
 */
package com.meltarix.portal.android.mail.netid

import android.content.Context

import com.meltarix.portal.android.mail.netid.di.DaggerNetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule
import com.meltarix.portal.android.mail.tracking.TrackingModule

import okhttp3.OkHttpClient

object NetIdModule {

    internal lateinit var netIdInjectionComponent: NetIdInjectionComponent
        private set

    val netIdComponent: NetIdComponent get() = netIdInjectionComponent

    /**
     * Calling init again replaces the component, so objects cached under the earlier scope are not
     * shared with the new one; the tracker is read at the moment of the call.
     */
    fun init(appContext: Context, okHttpClient: OkHttpClient, netIdModuleAdapter: NetIdModuleAdapter) {
        netIdInjectionComponent = DaggerNetIdInjectionComponent.builder()
            .netIdInjectionModule(
                NetIdInjectionModule(
                    appContext = appContext,
                    okHttpClient = okHttpClient,
                    moduleAdapter = netIdModuleAdapter,
                    tracker = TrackingModule.trackingComponent.tracker
                )
            )
            .build()
    }
}
