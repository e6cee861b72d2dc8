/*
 * Gives one account NetID network access on top of the shared module communicator, with one
 * Retrofit service for shared login URLs and one for client info. Each suspend call runs through
 * executeNetworkCallable with its interface type and an OAuth scope resolved from the pac's
 * netIdAtHint. Both service fields start null and are set only by initRetrofitService, so a
 * request made while its field is still null throws ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.netid.network

import android.content.Context
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.netid.network.api.ClientInfoUrlResponse
import com.meltarix.portal.android.mail.netid.network.api.NetIdClientInfoRestInterface
import com.meltarix.portal.android.mail.netid.network.api.NetIdSharedLoginTokenRestInterface
import com.meltarix.portal.android.mail.netid.network.api.SharedLoginPayload
import com.meltarix.portal.android.mail.netid.network.api.SharedLoginUrlResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

class NetIdModuleNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    private var sharedLoginService: NetIdSharedLoginTokenRestInterface? = null
    private var clientInfoService: NetIdClientInfoRestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // Ready means an already created service is an instance of the requested interface; while
        // both fields are null the answer is false.
        return listOfNotNull(sharedLoginService, clientInfoService).any { retrofitInterfaceType.isInstance(it) }
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        when {
            // isAssignableFrom matches when the requested type is the shared-login interface or
            // one of its supertypes, so this branch, checked first, wins for a common supertype;
            // each branch replaces any service created before.
            retrofitInterfaceType.isAssignableFrom(NetIdSharedLoginTokenRestInterface::class.java) -> {
                sharedLoginService = createRestService(pacExposer.netIdSharedLoginUri, NetIdSharedLoginTokenRestInterface::class.java)
            }
            retrofitInterfaceType.isAssignableFrom(NetIdClientInfoRestInterface::class.java) -> {
                clientInfoService = createRestService(pacExposer.netIdClientInfoUri, NetIdClientInfoRestInterface::class.java)
            }
            else -> {
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
            }
        }
    }

    private fun <T : Any> createRestService(baseUrl: String, service: Class<T>): T {
        // Every service shares the injected OkHttpClient and differs only in the base URL taken
        // from the pac.
        return RetrofitServiceBuilder(applicationContext, baseUrl).setOkHttpClient(okHttpClient).build(service)
    }

    suspend fun requestSharedLoginUrl(followUrl: String, email: String): Response<SharedLoginUrlResponse> {
        return executeNetworkCallable(
            networkCallable = { authToken ->
                sharedLoginService?.sharedLoginUrl(SharedLoginPayload(authToken.withoutBearer(), email, followUrl))
                    ?: throw ServiceNotInitializedException(NetIdSharedLoginTokenRestInterface::class.java)
            },
            retrofitInterfaceType = NetIdSharedLoginTokenRestInterface::class.java,
            oAuthScopeProvider = { it.scopeResolver.resolveScope(it.pacExposer.netIdAtHint) }
        )
    }

    suspend fun getClientInfo(clientId: String): Response<ClientInfoUrlResponse> {
        return executeNetworkCallable(
            networkCallable = {
                clientInfoService?.getNetIdPartnerName(clientId)
                    ?: throw ServiceNotInitializedException(NetIdClientInfoRestInterface::class.java)
            },
            retrofitInterfaceType = NetIdClientInfoRestInterface::class.java,
            oAuthScopeProvider = { it.scopeResolver.resolveScope(it.pacExposer.netIdAtHint) }
        )
    }

    suspend fun getBaseFollowUrl(): String {
        // The empty fallback is not checked here; FollowUriBuilder turns a base that fails its URL
        // pattern into null.
        val pac = requestPac()
        // Without a pac or follow uri an empty url is returned
        return pac?.run { netIdFollowUri } ?: ""
    }

    /**
     * Takes the second space-separated token, so "Bearer abc" becomes "abc".
     */
    private fun String.withoutBearer() = split(' ')[1]
}
