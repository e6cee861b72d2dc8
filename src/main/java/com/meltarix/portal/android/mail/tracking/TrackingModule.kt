/*
 * Holds a process-wide Dagger tracking component that init builds from the caller's context,
 * adapter, three strings and a dedicated OkHttp client. init must run before either component
 * property is read, because both return a lateinit field that throws until assigned.
 * trackingInjectionComponentReady reports whether init has run.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.tracking.PersistentCookieStore
import com.meltarix.portal.android.mail.tracking.di.DaggerTrackingInjectionComponent
import com.meltarix.portal.android.mail.tracking.di.TrackingComponent
import com.meltarix.portal.android.mail.tracking.di.TrackingInjectionComponent
import com.meltarix.portal.android.mail.tracking.di.TrackingInjectionModule
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

class TrackingModule {
    companion object {
        // The injection component also serves as the public tracking component
        val trackingComponent: TrackingComponent
            /**
             * Reading this before init throws UninitializedPropertyAccessException.
             */
            @JvmStatic get() = trackingInjectionComponent
        lateinit var trackingInjectionComponent: TrackingInjectionComponent
            @JvmStatic
            @JvmName("getTrackingInjectionComponent")
            get
            private set

        @JvmStatic
        fun init(
                context: Context,
                trackingModuleAdapter: TrackingModuleAdapter,
                brainBatchBaseUrl: String,
                eueTropUrl: String,
                agofId: String
        ) {
            // Each call builds a new component with a fresh HTTP client and replaces the earlier
            // one; existing references keep the old one.
            trackingInjectionComponent = DaggerTrackingInjectionComponent
                    .builder()
                    .trackingInjectionModule(
                            TrackingInjectionModule(
                                    context,
                                    trackingModuleAdapter,
                                    brainBatchBaseUrl,
                                    eueTropUrl,
                                    agofId,
                                    createTrackingOkHttpClient(context))
                    ).build()
        }

        private fun createTrackingOkHttpClient(context: Context): OkHttpClient {
            val cookieStore: PersistentCookieStore = PersistentCookieStore(context)
            // Connect, write and read each time out after 30 seconds. 3xx responses reach the
            // caller unfollowed. Cookies from any host are accepted and kept in the store built
            // from the context.
            return OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .writeTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30000, TimeUnit.MILLISECONDS)
                    .followRedirects(false)
                    .cookieJar(JavaNetCookieJar(CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)))
                    .build()
        }

        /**
         * Lets internal callers check for init without triggering the lateinit exception.
         */
        internal val trackingInjectionComponentReady: Boolean
            get() = ::trackingInjectionComponent.isInitialized
    }
}
