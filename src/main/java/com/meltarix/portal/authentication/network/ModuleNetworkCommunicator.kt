/*
 * Serves as the base for module network clients that share one NetworkCommunicator. Each call
 * first makes sure a mobile context (PACs and scope resolver) exists. It then lets the subclass
 * build its Retrofit service for the given interface type and runs the request through the
 * communicator's request flow with a scope taken from that context. Subclasses supply
 * isRetrofitServiceReady and initRetrofitService. The suspend variants run the blocking versions
 * on Dispatchers.IO.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

abstract class ModuleNetworkCommunicator(
    private val networkCommunicator: NetworkCommunicator
) {

    @Throws(RequestException::class)
    fun <A, K> executeNetworkCallableBlocking(
        networkCallable: NetworkCallable<A>,
        retrofitInterfaceType: Class<K>,
        oAuthScopeProvider: OAuthScopeProvider
    ): Response<A> {
        try {
            // Contacts the login session only when no context is cached yet, so later calls reuse
            // the stored PACs.
            val pacsAndResolver = networkCommunicator.requestPAC()
                ?: throw RequestException("pacExplorer (MobileContext) not available")

            // In legacy mode the service is rebuilt on every call; with OAuth it is built only
            // once, until the subclass reports it ready.
            if (!networkCommunicator.isUsingOauth || !isRetrofitServiceReady(retrofitInterfaceType)) {
                initRetrofitService(pacsAndResolver.pacExposer, retrofitInterfaceType)
            }

            // Catches a subclass init that returned without producing a usable service.
            if (!isRetrofitServiceReady(retrofitInterfaceType)) {
                throw ServiceNotInitializedException()
            }

            // The scope is computed once from the PACs captured at the start of the call, not from
            // any context fetched during retries.
            return networkCommunicator.executeNetworkCall(
                object : NetworkCallable<A> {
                    override fun doRequest(accessToken: String): Call<A> {
                        // Legacy tokens need a fresh service for every request
                        if (!networkCommunicator.isUsingOauth) {
                            // Reads the PACs again because the request flow may have fetched a new
                            // context since the start of the call; the PACs captured at the start
                            // are the fallback.
                            initRetrofitService(
                                networkCommunicator.requestPAC()?.pacExposer
                                    ?: pacsAndResolver.pacExposer,
                                retrofitInterfaceType
                            )
                        }
                        return networkCallable.doRequest(accessToken)
                    }
                },
                oAuthScopeProvider.getScope(pacsAndResolver)
            )
        } catch (e: LoginException) {
            // Callers see only RequestException from this method. requestPacBlocking, by contrast,
            // lets LoginException through.
            throw RequestException(e)
        }
    }

    abstract fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean

    abstract fun <B> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<B>)

    @Throws(RequestException::class)
    suspend fun <A, K> executeNetworkCallable(
        networkCallable: NetworkCallable<A>,
        retrofitInterfaceType: Class<K>,
        oAuthScopeProvider: OAuthScopeProvider
    ): Response<A> {
        return withContext(Dispatchers.IO) {
            executeNetworkCallableBlocking(networkCallable, retrofitInterfaceType, oAuthScopeProvider)
        }
    }

    @Throws(RequestException::class, LoginException::class)
    fun requestPacsAndResolverBlocking(
        forceRequestMobileContext: Boolean = false
    ): PacsAndResolver? {
        return networkCommunicator.requestPAC(forceRequestMobileContext)
    }

    @Throws(RequestException::class, LoginException::class)
    fun requestPacBlocking(forceRequestMobileContext: Boolean = false): PacExposer? {
        return networkCommunicator.requestPAC(forceRequestMobileContext)?.pacExposer
    }
    @Throws(RequestException::class, LoginException::class)
    suspend fun requestPac(forceRequestMobileContext: Boolean = false): PacExposer? {
        return withContext(Dispatchers.IO) {
            requestPacBlocking(forceRequestMobileContext)
        }
    }

    /**
     * Turns the current PACs and resolver into the OAuth scope string passed to the communicator.
     */
    fun interface OAuthScopeProvider {
        fun getScope(pacAndResolver: PacsAndResolver): String
    }
}
