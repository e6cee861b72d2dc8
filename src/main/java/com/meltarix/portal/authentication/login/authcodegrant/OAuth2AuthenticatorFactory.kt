/*
 * Builds an OAuth2Authenticator for a brand, pairing that brand's client factory with the shared
 * OkHttpClient.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.authentication.authenticator.OAuthCredentialStore
import dagger.Reusable
import okhttp3.OkHttpClient

@Reusable
class OAuth2AuthenticatorFactory(
    private val okHttpClient: OkHttpClient,
    applicationContext: Context
) {
    /**
     * Created once per factory with a new OAuthCredentialStore and the application resources.
     */
    private val jsonOAuth2ClientFactoryFactory: JsonOAuth2ClientFactoryFactory =
        JsonOAuth2ClientFactoryFactory(OAuthCredentialStore(), applicationContext.resources)

    /**
     * A new authenticator is built on each call. Nothing here is cached per brand.
     */
    fun getOauth2Authenticator(eueBrand: String): OAuth2Authenticator {
        val jsonOAuth2ClientFactory = jsonOAuth2ClientFactoryFactory.oAuth2ClientFactory(eueBrand)
        return OAuth2Authenticator(jsonOAuth2ClientFactory, okHttpClient)
    }
}
