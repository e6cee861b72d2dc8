package com.meltarix.portal.android.mail.account

import android.content.Context
import com.meltarix.portal.android.mail.account.di.AccountComponent
import com.meltarix.portal.android.mail.account.di.AccountInjectionComponent
import com.meltarix.portal.android.mail.account.di.AccountInjectionModule
import com.meltarix.portal.android.mail.account.di.DaggerAccountInjectionComponent
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

/**
 * Initializes Dagger injection components and provides access to the component responsible for
 * injecting the current account specific data. Call [init] to init the default component.
 */
object AccountModule {

    /*
        Needs to be lateinit var because of default value being null

        NON-NULL CHECK: This does not need to be null-safe, because we initializes where we build the app
        and every feature is after that. It will crash if the order is not correct but
        that should be found early as it is a hard requirement in our current architecture.
     */
    @JvmStatic
    @get:JvmName("accountInjectionComponent")
    lateinit var accountInjectionComponent: AccountComponent

    @JvmStatic
    fun getAccountInjectionComponent(): AccountComponent = accountInjectionComponent

    /**
     * Must run before any caller reads accountInjectionComponent; reading the lateinit property
     * first throws UninitializedPropertyAccessException.
     */
    fun init(
        appContext: Context,
        preferencesInterface: PreferencesInterface
    ) {
        // Each call builds a fresh component and replaces the previous one, so calling init again
        // discards whatever the old component held.
        accountInjectionComponent = DaggerAccountInjectionComponent
            .builder()
            .accountInjectionModule(
                AccountInjectionModule(
                    appContext = appContext,
                    preferencesInterface = preferencesInterface
                )
            )
            .build()
    }

    /**
     * Use only in tests. Set a test component to be used or the default one will be used.
     */
    fun setAccountComponent(testAccountComponent: AccountComponent) {
        // Overwrites the current component unconditionally, whether or not init ran before; a
        // later init call would replace this test component again.
        accountInjectionComponent = testAccountComponent
    }
}
