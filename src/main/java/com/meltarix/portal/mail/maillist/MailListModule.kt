/*
 * Holds the mail list's Dagger component in a singleton object. init wraps its four arguments in a
 * MailListInjectionModule, builds the component from that module and stores the result. Reading
 * the component before init throws UninitializedPropertyAccessException, and calling init again
 * replaces it.
 */
package com.meltarix.portal.mail.maillist

import android.content.Context

import com.meltarix.portal.mail.maillist.di.DaggerMailListInjectionComponent
import com.meltarix.portal.mail.maillist.di.MailListInjectionComponent
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule

object MailListModule {

    /**
     * Set only by init. Internal, so only code in this module reads it.
     */
    internal lateinit var mailListInjectionComponent: MailListInjectionComponent

    fun init(
        appContext: Context,
        mailListModuleAdapter: MailListModuleAdapter,
        coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
        featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    ) {
        val mailListInjectionComponent = DaggerMailListInjectionComponent.builder()
            .mailListInjectionModule(
                MailListInjectionModule(
                    appContext = appContext,
                    mailListModuleAdapter = mailListModuleAdapter,
                    coCosConfigModuleAdapter = coCosConfigModuleAdapter,
                    featureManagerModuleAdapter = featureManagerModuleAdapter,
                ),
            )
            .build()

        // The object name is required because the local val has the same name and shadows the
        // property.
        MailListModule.mailListInjectionComponent = mailListInjectionComponent
    }
}
