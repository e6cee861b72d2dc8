/*
 * Sends batches of app events to the tracking2 service and returns the raw HTTP response.
 * initRetrofitService builds the Retrofit service from the PAC's tracking2Uri, and
 * isRetrofitServiceReady reports whether that service exists. sendEvents wraps the REST call in a
 * NetworkCallable and runs it blocking, using an OAuth scope resolved from the PAC's
 * tracking2AtHint. The service field is the only shared state: while it is null, the callable
 * throws ServiceNotInitializedException.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.tracking2.Tracking2NetworkCommunicator
import com.meltarix.portal.android.mail.tracking2.internal.mapper.toBigDecimalTimestamp
import com.meltarix.portal.android.mail.tracking2.internal.model.AppEventBatchRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.network.GzipRequestInterceptor
import com.meltarix.portal.android.mail.tracking2.internal.sender.Tracking2RestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.util.TimeProvider

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * NetworkCommunicator instance of tracking2Service.
 * This instance will provide send events to tracking2Service.
 */
class Tracking2Communicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    private val timeProvider: TimeProvider
) : ModuleNetworkCommunicator(networkCommunicator), Tracking2NetworkCommunicator {

    /**
     * Stays null until initRetrofitService succeeds; isRetrofitServiceReady and sendEvents both
     * read it.
     */
    private var tracking2Service: Tracking2RestInterface? = null

    /**
     * Resolves the tracking2 OAuth scope from the PAC hint; sendEvents hands it to the base class
     * through OAuthScopeProvider.
     */
    private val tracking2OAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.tracking2AtHint)
    }

    override fun <T : Any?> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // isInstance is false for null, so this returns false before initialisation and for any
        // type Tracking2RestInterface does not implement.
        return retrofitInterfaceType.isInstance(tracking2Service)
    }

    override fun <T : Any?> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        val tracking2Uri = pacExposer.tracking2Uri

        if (tracking2Uri == null) {
            throw RequestException("PACs does not contain a tracking2Uri, can not initRetrofitService")
        }

        // Only Tracking2RestInterface or a supertype passes; an unrelated interface type fails
        // here before any service is built.
        if (retrofitInterfaceType.isAssignableFrom(Tracking2RestInterface::class.java).not()) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }

        // newBuilder copies the injected client's settings, so the gzip interceptor applies only
        // to this service; calling again replaces the previous service.
        tracking2Service = RetrofitServiceBuilder(applicationContext, tracking2Uri)
            .setOkHttpClient(okHttpClient.newBuilder().addInterceptor(GzipRequestInterceptor()).build())
            .build(Tracking2RestInterface::class.java)
    }

    override fun sendEvents(mailBody: AppEventBatchRepresentationV1): Response<ResponseBody> {
        val callable = NetworkCallable {
            // The timestamp is read when the callable runs, not when sendEvents is called; it is
            // the argument NetworkCallable supplies.
            tracking2Service?.sendEvents(mailBody, timeProvider.currentTimeMillis.toBigDecimalTimestamp(), it) ?: throw ServiceNotInitializedException(
                Tracking2RestInterface::class.java
            )
        }
        return executeNetworkCallableBlocking(callable, Tracking2RestInterface::class.java, OAuthScopeProvider(tracking2OAuthScope))
    }

}
