/*
 * Fetches smart actions for one mail through a Retrofit SmartActionServiceRestInterface built
 * against the sidContracts URI, on top of ModuleNetworkCommunicator. The service field is null
 * until initRetrofitService builds it. getSmartActions wraps its request in a NetworkCallable run
 * by executeNetworkCallableBlocking, with a scope resolved from the sidContracts hint.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.network.SmartActionServiceRestInterface
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import retrofit2.Response

class SmartActionServiceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator) {

    private var smartActionsService: SmartActionServiceRestInterface? = null

    private val smartActionsOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.sidContractsAtHint)
    }

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean =
        retrofitInterfaceType.isInstance(smartActionsService)

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Any requested type that SmartActionServiceRestInterface can be assigned to is accepted.
        // Anything else throws and leaves the field unchanged.
        if (retrofitInterfaceType.isAssignableFrom(SmartActionServiceRestInterface::class.java)) {
            smartActionsService = RetrofitServiceBuilder(applicationContext, pacExposer.sidContractsUri)
                .setOkHttpClient(okHttpClient)
                .build(SmartActionServiceRestInterface::class.java)
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    /**
     * JvmOverloads lets Java callers omit the trailing arguments, which default to language de and
     * no forced demo response.
     */
    @JvmOverloads
    @Throws(RequestException::class)
    fun getSmartActions(
        mailId: String,
        language: String = "de",
        enforceDemoResponse: Boolean = false
    ): Response<SmartActionsResponse> = executeNetworkCallableBlocking(
        NetworkCallable {
            // Rejects any mailId holding the substring ../, such as a/../b, with
            // IllegalArgumentException before the request is made. a/b still passes, since only
            // that substring is checked.
            require(!mailId.contains("../")) { "mailId should not contain the path, but is: $mailId" }
            // A null service throws ServiceNotInitializedException instead of yielding a null
            // response.
            smartActionsService?.smartactions(it, language, mailId, enforceDemoResponse)
                ?: throw ServiceNotInitializedException(SmartActionServiceRestInterface::class.java)
        },
        SmartActionServiceRestInterface::class.java,
        smartActionsOAuthScope
    )
}
