/*
 * Sends suggestion add and search requests through a Retrofit service that is built on demand.
 * Each request goes through the inherited executeNetworkCallableBlocking with a callable that
 * takes a token and a lambda that resolves the auth scope. The service field starts null and is
 * set only by initRetrofitService, from the PacExposer's suggestion URI and the injected
 * OkHttpClient. isRetrofitServiceReady reports whether that has happened.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionServiceRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class SuggestionNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), SuggestionCommunicator {

    /**
     * Null until initRetrofitService builds it; while it stays null, both request callables throw
     * ServiceNotInitializedException.
     */
    private var suggestionService: SuggestionServiceRestInterface? = null

    /**
     * Turns a PacsAndResolver into a scope by passing its PacExposer's suggestionAtHint to its
     * scopeResolver, so both request methods use the same scope.
     */
    private val suggestionAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.suggestionAtHint)
    }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // Class.isInstance returns false for null, so this is false until the service has been
        // built.
        return retrofitInterfaceType.isInstance(suggestionService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        when {
            // True when the requested type is SuggestionServiceRestInterface itself or one of its
            // supertypes, such as Any::class.java. Any other interface falls through to the
            // exception below.
            retrofitInterfaceType.isAssignableFrom(SuggestionServiceRestInterface::class.java) -> {
                suggestionService = RetrofitServiceBuilder(applicationContext, pacExposer.suggestionUri)
                    .setOkHttpClient(okHttpClient)
                    .build(SuggestionServiceRestInterface::class.java)
            }
            else -> {
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
            }
        }
    }

    @Throws(RequestException::class, IOException::class)
    override fun addSuggestion(requestBody: SuggestionRequestBody): Response<ResponseBody> {
        // The callable passes the token it receives as the first argument of the REST call,
        // followed by the request body.
        return executeNetworkCallableBlocking(
            NetworkCallable { token ->
                suggestionService?.addSuggestion(token, requestBody)
                    ?: throw ServiceNotInitializedException(SuggestionServiceRestInterface::class.java)
            },
            SuggestionServiceRestInterface::class.java
        ) { pac ->
            suggestionAuthScope(pac)
        }
    }

    @Throws(RequestException::class, IOException::class)
    override fun getSuggestion(searchString: String): Response<ResponseBody> {
        // Same flow as addSuggestion, with the search string sent after the token.
        return executeNetworkCallableBlocking(
            NetworkCallable { token ->
                suggestionService?.getSuggestion(token, searchString)
                    ?: throw ServiceNotInitializedException(SuggestionServiceRestInterface::class.java)
            },
            SuggestionServiceRestInterface::class.java
        ) { pac ->
            suggestionAuthScope(pac)
        }
    }
}
