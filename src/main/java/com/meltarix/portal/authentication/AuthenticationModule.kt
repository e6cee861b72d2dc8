package com.meltarix.portal.authentication

import android.content.Context
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.authentication.di.AuthenticationInjectionComponent
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule
import com.meltarix.portal.authentication.di.DaggerAuthenticationInjectionComponent
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Lazy
import okhttp3.OkHttpClient

/**
 * Entry point of the authentication module: [init] builds its component, which the other modules
 * then read. The account module has to be initialised first.
 */
object AuthenticationModule {

    @JvmStatic
    @get:JvmName("authenticationComponent")
    lateinit var authenticationComponent: AuthenticationInjectionComponent

    @JvmStatic
    fun getAuthenticationComponent(): AuthenticationInjectionComponent = authenticationComponent

    @JvmStatic
    fun init(
        appContext: Context,
        moduleAdapter: AuthenticationModuleAdapter,
        okHttpClient: OkHttpClient,
        nonRedirectOkHttpClient: OkHttpClient,
        preferencesInterface: PreferencesInterface,
        mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>,
        logoutListener: NetworkCommunicatorProvider.LogoutListener
    ) {
        authenticationComponent = DaggerAuthenticationInjectionComponent.builder()
            .authenticationInjectionModule(
                AuthenticationInjectionModule(
                    appContext,
                    moduleAdapter,
                    okHttpClient,
                    nonRedirectOkHttpClient,
                    preferencesInterface,
                    mobileContextListener,
                    logoutListener
                )
            )
            .build()
    }
}
