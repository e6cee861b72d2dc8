/*
 * Keeps the current mobile context and runs Retrofit calls through a RetrofitRequestFlow, in
 * either legacy-token or OAuth2 mode. The mode is fixed by the factory used to create the
 * communicator. An inner LoginSession fetches the context under a lock shared with the request
 * flow and counts each successful fetch in a version number. It also notifies the listeners.
 * Errors when fetching the context, and rejected tokens, are turned into logout reasons for the
 * logout listener.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import java.util.concurrent.atomic.AtomicInteger
import retrofit2.Call
import retrofit2.Response

/**
 * Executes network calls through a request flow and keeps the current mobile context (PACs and scope resolver).
 *
 * @param authenticator it is used to create the session and obtain the corresponding PAC.
 * @param mobileContextListener listener which is notified when a mobile context is received.
 * @param logoutListener listener which is notified when the user has to be logged out.
 */
class NetworkCommunicator private constructor(
    private val authenticator: UasAuthenticator?,
    val isUsingOauth: Boolean,
    val accessTokenProvider: AccessTokenProvider?,
    private val mobileContextProvider: MobileContextProvider?,
    private val oAuth2ClientFactory: OAuth2ClientFactory?,
    private val mobileContextListener: MobileContextListener,
    private val logoutListener: LogoutListener
) {
    /**
     * Null until the first successful fetch. Only the inner session assigns it, while requestPAC
     * and the session's availability check read it.
     */
    private var pacsAndResolver: PacsAndResolver? = null
    /**
     * An inner class, so it reads and replaces this communicator's pacsAndResolver directly.
     */
    private val loginSession: LoginSession = DefaultLoginSession()
    /**
     * The session's getLock returns this same object, so requestPAC and the request flow
     * synchronize on one monitor.
     */
    private val communicatorLock = Any()

    @Throws(RequestException::class)
    fun <T> executeNetworkCall(
        networkCallable: NetworkCallable<T>,
        oAuthScope: String?
    ): Response<T> {
        // A new flow is built for each call. It passes the access token to the caller's callable
        // and always reports itself ready.
        return object : RetrofitRequestFlow<T>(loginSession, accessTokenProvider) {
            override fun request(accessToken: String): Call<T> {
                return networkCallable.doRequest(accessToken)
            }

            override fun isRequestReady(): Boolean {
                return true
            }

            /**
             * A null scope is an error in OAuth mode, while legacy mode quietly uses an empty
             * string.
             */
            override fun getOAuthScope(): String {
                return oAuthScope
                    ?: if (isUsingOauth) throw RequestException("cannot resolve scope for the request") else ""
            }
        }.execute() as Response<T>
    }

    @Throws(LoginException::class, RequestException::class)
    fun requestPAC(forceRequestMobileContext: Boolean = false): PacsAndResolver? {
        synchronized(communicatorLock) {
            // Fetches only when nothing is cached or the caller forces it. For example, a second
            // call with force false returns the stored context without any network request.
            if (pacsAndResolver == null || forceRequestMobileContext) {
                loginSession.requestMobileContext()
            }
        }
        // Read after the lock is released, so a concurrent fetch may already have replaced it.
        return pacsAndResolver
    }

    fun interface MobileContextListener {
        fun onMobileContextReceived(pacExposer: PacsAndResolver)
    }

    fun interface LogoutListener {
        fun onLogoutReceived(reason: Int)
    }

    inner class DefaultLoginSession : LoginSession {
        /**
         * Starts at 0, so the first successful fetch returns 1; failed fetches leave it unchanged.
         */
        private val version: AtomicInteger = AtomicInteger(0)

        override fun isMobileContextAvailable(): Boolean {
            return pacsAndResolver != null
        }

        override fun getVersion(): Int {
            return version.get()
        }

        override fun getLock(): Any {
            return communicatorLock
        }

        @Throws(LoginException::class, RequestException::class)
        override fun requestMobileContext(): Int {
            try {
                pacsAndResolver = if (isUsingOauth) {
                    // The private constructor is reached only through the two factories. OAuth
                    // mode always receives a provider and a client factory, and legacy mode an
                    // authenticator, so these non-null assertions match the mode.
                    val mobileContextResponse = mobileContextProvider!!.requestMobileContext(oAuth2ClientFactory!!.contextEndpoint())
                    PacsAndResolver(mobileContextResponse.mobileContext, mobileContextResponse.scopeResolver)
                } else {
                    PacsAndResolver(authenticator!!.createSession(), ScopeResolver.EMPTY)
                }
                // Listeners are told about the new context before the version is increased.
                mobileContextListener.onMobileContextReceived(pacsAndResolver!!)
            } catch (e: LoginException) {
                // Only a status of 0 triggers a logout with the exception's reason. The exception
                // is rethrown in every case.
                if (e.status == 0) {
                    logoutListener.onLogoutReceived(e.reason)
                }
                throw e
            }
            return version.incrementAndGet()
        }

        override fun handleTokenInvalidException(e: Exception) {
            val error = e.message
            // Only messages starting with "invalid_grant" lead to a logout; any other token error
            // is ignored here.
            if (error != null && error.startsWith("invalid_grant")) {
                // A specific marker in the message picks code 21 or 22; any other invalid_grant
                // message gives 20.
                when {
                    error.contains("Perm.ACCOUNT_LOCKED") -> {
                        logoutListener.onLogoutReceived(21)
                    }
                    error.contains("Perm.NOT_DECIPHERABLE") -> {
                        logoutListener.onLogoutReceived(22)
                    }
                    else -> {
                        logoutListener.onLogoutReceived(20)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun createLegacyTokenNetworkCommunicator(
            authenticator: UasAuthenticator,
            mobileContextListener: MobileContextListener,
            logoutListener: LogoutListener
        ): NetworkCommunicator {
            // Legacy mode leaves the token provider, mobile context provider and OAuth2 client
            // factory null.
            return NetworkCommunicator(authenticator, false, null, null, null, mobileContextListener, logoutListener)
        }

        /**
         * Instance of network communicator using OAuth2 and the given parameters.
         *
         * @param accessTokenProvider The AccessTokenProvider to get the access token.
         * @param mobileContextProvider The MobileContextProvider to request the mobile context.
         * @param oAuth2ClientFactory The oAuth2ClientFactory, see {@link OAuth2ClientFactory}
         * @param mobileContextListener MobileContextListener, listen for MCs.
         * @param logoutListener LogoutListener, listener triggered when logout.
         */
        @JvmStatic
        fun createOAuth2NetworkCommunicator(
            accessTokenProvider: AccessTokenProvider,
            mobileContextProvider: MobileContextProvider,
            oAuth2ClientFactory: OAuth2ClientFactory,
            mobileContextListener: MobileContextListener,
            logoutListener: LogoutListener
        ): NetworkCommunicator {
            return NetworkCommunicator(null, true, accessTokenProvider, mobileContextProvider, oAuth2ClientFactory, mobileContextListener, logoutListener)
        }
    }
}
