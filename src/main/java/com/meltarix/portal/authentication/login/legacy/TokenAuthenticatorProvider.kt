/*
 * Builds a new LegacyTokenAuthenticator on each call from the held context, the module adapter and
 * the OkHttpClient named nonRedirect, so callers need not wire its dependencies.
 */
package com.meltarix.portal.authentication.login.legacy

import android.content.Context
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import javax.inject.Named
import okhttp3.OkHttpClient

class TokenAuthenticatorProvider(
    private val appContext: Context,
    private val moduleAdapter: AuthenticationModuleAdapter,
    @Named("nonRedirect") private val okHttpClient: OkHttpClient,
) {
    fun provideTokenAuthenticator() =
            LegacyTokenAuthenticator(
                appContext = appContext,
                moduleAdapter = moduleAdapter,
                okHttpClient = okHttpClient
            )
}
