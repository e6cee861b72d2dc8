/*
 * Holds the process-wide dependency graph for security verification. init builds a Dagger
 * component from the caller's context, adapter and dispatcher, plus the account manager and
 * tracker taken from the account and tracking modules. getComponent hands that component out,
 * typed only as the narrower SecurityVerificationComponent interface, so init must run before
 * getComponent.
 */
package com.meltarix.portal.android.securityverification

import android.content.Context
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.di.AccountComponent
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking.di.TrackingComponent
import com.meltarix.portal.android.securityverification.di.DaggerSecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionComponent
import com.meltarix.portal.android.securityverification.di.SecurityVerificationInjectionModule
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher

object SecurityVerificationModule {

    /**
     * Reading this before init has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var component: SecurityVerificationInjectionComponent

    @JvmStatic
    fun getComponent(): SecurityVerificationComponent = component

    /**
     * A second call builds a fresh graph and replaces the first, so objects obtained earlier stay
     * tied to the old one.
     */
    fun init(appContext: Context, moduleAdapter: SecurityVerificationModuleAdapter, backgroundDispatcher: CoroutineDispatcher) {
        val trackingComponent: TrackingComponent = TrackingModule.trackingComponent
        val accountInjectionComponent: AccountComponent = AccountModule.accountInjectionComponent
        component =
            DaggerSecurityVerificationInjectionComponent.builder().securityVerificationInjectionModule(
                SecurityVerificationInjectionModule(
                    appContext = appContext,
                    securityVerificationModuleAdapter = moduleAdapter,
                    accountManager = accountInjectionComponent.provideAccountManager(),
                    tracker = trackingComponent.tracker,
                    backgroundDispatcher = backgroundDispatcher
                )
            ).build()
    }

}
