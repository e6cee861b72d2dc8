/*
 * Submits an outgoing mail through a Retrofit interface built against the PacExposer's mail
 * service base URI, using the inherited blocking callable executor and a scope resolved from the
 * mail service hint. initRetrofitService has to populate the single nullable service field before
 * submitMail is called. Until then, isRetrofitServiceReady returns false and submitMail throws
 * ServiceNotInitializedException from inside its callable.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionCommunicator
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRequestBody
import com.meltarix.portal.android.mail.outboxsync.operation.network.MailSubmissionRetrofitRestInterface
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

class OutboxSyncNetworkCommunicator(
        networkCommunicator: NetworkCommunicator,
        private val okHttpClient: OkHttpClient,
        private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), MailSubmissionCommunicator {

    /**
     * Nothing is stored here. Each invocation resolves the scope from the mail service hint of the
     * PacExposer and resolver handed to the provider.
     */
    private val draftOAuthScope = ModuleNetworkCommunicator.OAuthScopeProvider { pacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.mailServiceAtHint)
    }

    /**
     * Null until initRetrofitService runs, and replaced by each later call to it.
     */
    private var restService: MailSubmissionRetrofitRestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // Because isInstance(null) is false, this reports not ready before init.
        return retrofitInterfaceType.isInstance(restService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // Any supertype of the submission interface passes this check. An unrelated type throws
        // RuntimeException and leaves restService untouched.
        if (!retrofitInterfaceType.isAssignableFrom(MailSubmissionRetrofitRestInterface::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }

        restService = RetrofitServiceBuilder(applicationContext, pacExposer.mailServiceBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(MailSubmissionRetrofitRestInterface::class.java)
    }

    @Throws(RequestException::class, IOException::class)
    override fun submitMail(requestBody: MailSubmissionRequestBody, forwardedMailId: String?, replayedMailId: String?): Response<ResponseBody> {
        // forwardedMailId and replayedMailId may both be null and are passed unchanged to
        // sendMessage. The final argument is true on every submission.
        return executeNetworkCallableBlocking(
                NetworkCallable { restService?.sendMessage(
                        it, requestBody, forwardedMailId, replayedMailId, true) ?: throw ServiceNotInitializedException(
                                MailSubmissionRetrofitRestInterface::class.java) },
                MailSubmissionRetrofitRestInterface::class.java,
                draftOAuthScope)
    }

}
