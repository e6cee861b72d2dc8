package com.meltarix.portal.android.mail.emig

import android.content.Context
import com.meltarix.portal.android.mail.emig.di.DaggerEmigDomainsInjectionComponent
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionComponent
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule
import okhttp3.OkHttpClient

/**
 * Main access point for emig domains eMail trust check functionality.
 *
 * Maintains the global [EmigDomainsComponent]
 */
class EmigDomainsModule {

    /**
     * Both accessors below return the same component instance; getEmigDomainsComponent only
     * exposes it as EmigDomainsComponent.
     */
    companion object {

        /**
         * Must be set by init before either accessor is read. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var emigDomainsComponent: EmigDomainsInjectionComponent

        /**
         * Initializes the [EmigDomainsInjectionComponent] with the required dependencies.
         */
        @JvmStatic fun init(
            context: Context,
            okHttpClient: OkHttpClient
        ) {
            // Each call builds a fresh component and replaces the previous one, so objects scoped
            // to an older component are not shared with the new one.
            emigDomainsComponent = DaggerEmigDomainsInjectionComponent
                .builder()
                .emigDomainsInjectionModule(
                    EmigDomainsInjectionModule(context,
                        okHttpClient
                    )
                )
                .build()
        }

        /**
         * Returns the [EmigDomainsInjectionComponent] client.
         */
        @JvmStatic val emigDomainsInjectionComponent
            get() = emigDomainsComponent

        /**
         * Returns the [EmigDomainsComponent] client.
         */
        @JvmStatic fun getEmigDomainsComponent(): EmigDomainsComponent = emigDomainsComponent
    }
}
