/*
 * Fetches Track and Trace order lists and shipment tracking history through a Retrofit service
 * that is built on demand. initRetrofitService must set the service field from the PacExposer's
 * trackAndTraceV3ServiceUri and the injected OkHttpClient before any request callable can succeed.
 * Until then, each callable throws ServiceNotInitializedException. All three request methods pass
 * executeNetworkCallableBlocking a callable that takes a token, the TrackAndTraceRestInterface
 * class and the same scope lambda, so they share the trackAndTraceV3AtHint scope.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceRestInterface
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingHistoryResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

class TrackAndTraceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), TrackAndTraceCommunicator {
    /**
     * Stays null until initRetrofitService runs with a matching type. Each successful call to that
     * method replaces it with a newly built service.
     */
    private var trackAndTraceRestInterface: TrackAndTraceRestInterface? = null

    /**
     * Resolves the PacExposer's trackAndTraceV3AtHint through the PacsAndResolver's scopeResolver;
     * every request method uses this as its scope lambda.
     */
    private val trackAndTraceOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.trackAndTraceV3AtHint)
    }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // False while the field is null, because isInstance(null) is false.
        return retrofitInterfaceType.isInstance(trackAndTraceRestInterface)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        when {
            // Accepts TrackAndTraceRestInterface or any supertype of it, such as Any::class.java.
            // A type that is not a supertype reaches the else branch and throws.
            retrofitInterfaceType.isAssignableFrom(TrackAndTraceRestInterface::class.java) -> {
                trackAndTraceRestInterface = RetrofitServiceBuilder(applicationContext, pacExposer.trackAndTraceV3ServiceUri)
                    .setOkHttpClient(okHttpClient)
                    .build(TrackAndTraceRestInterface::class.java)
            }
            else -> {
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
            }
        }
    }

    @Throws(RequestException::class)
    override fun requestGenericOrders(
        offset: Int,
        limit: Int,
        attachmentsFilter: AttachmentsFilter,
        unreadFilter: UnreadFilter
    ): Response<GenericOrdersListResponse> {
        return executeNetworkCallableBlocking(
            NetworkCallable {
                // The two filters are converted with value() before the call, and offset and limit
                // are passed unchanged. Unlike in the suggestion service, the token from the
                // callable goes last here.
                trackAndTraceRestInterface?.requestGenericOrders(offset, limit, attachmentsFilter.value(), unreadFilter.value(), it)
                    ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
            },
            TrackAndTraceRestInterface::class.java
        ) {
            trackAndTraceOAuthScope(it)
        }
    }

    @Throws(RequestException::class)
    override fun requestGenericOrders(mailUUID: String): Response<GenericOrdersListResponse> {
        return executeNetworkCallableBlocking(
            NetworkCallable {
                // This overload looks orders up by a mail UUID instead of by paging; the token
                // again comes last.
                trackAndTraceRestInterface?.requestGenericOrders(mailUUID, it)
                    ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
            },
            TrackAndTraceRestInterface::class.java
        ) {
            trackAndTraceOAuthScope(it)
        }
    }

    @Throws(RequestException::class)
    override fun requestTrackingHistory(shipmentId: String): Response<TrackingHistoryResponse> {
        return executeNetworkCallableBlocking(
            NetworkCallable {
                // Fetches the history of one shipment ID, with the same token order and the same
                // handling of a null service.
                trackAndTraceRestInterface?.requestTrackingHistory(shipmentId, it)
                    ?: throw ServiceNotInitializedException(TrackAndTraceRestInterface::class.java)
            },
            TrackAndTraceRestInterface::class.java
        ) {
            trackAndTraceOAuthScope(it)
        }
    }
}
