/*
 * Wraps the mail sync Retrofit interface so that folders, message headers and message ids are
 * fetched through the inherited blocking callable executor, with an OAuth scope resolved from the
 * mail service hint. initRetrofitService must run first. It builds the service against the
 * PacExposer's mail base URI with the shared OkHttpClient and stores it in the single nullable
 * field. Until that happens, isRetrofitServiceReady returns false and each request method throws
 * ServiceNotInitializedException from inside its callable.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.network.MailSyncRetrofitRestInterface
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

class MailSyncNetworkCommunicator(
        networkCommunicator: NetworkCommunicator,
        private val okHttpClient: OkHttpClient,
        private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicator {

    /**
     * The scope is not cached. Each time the provider is invoked, it resolves the mail service
     * hint from the PacExposer and resolver passed in.
     */
    private val mailSyncOAuthScope: ModuleNetworkCommunicator.OAuthScopeProvider =
            ModuleNetworkCommunicator.OAuthScopeProvider { pacsAndResolver ->
                pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.mailServiceAtHint)
            }

    /**
     * Null until initRetrofitService runs, and overwritten by each later call to it.
     */
    private var mailSyncService: MailSyncRetrofitRestInterface? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // isInstance(null) is false, so this stays false before init and for any type the stored
        // service does not implement.
        return retrofitInterfaceType.isInstance(mailSyncService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // The check accepts the mail sync interface or any supertype of it. For example,
        // Any::class.java passes, while an unrelated interface throws before the field is touched.
        if (!retrofitInterfaceType.isAssignableFrom(MailSyncRetrofitRestInterface::class.java)) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }

        mailSyncService = RetrofitServiceBuilder(applicationContext, pacExposer.mailServiceBaseUri)
                .setOkHttpClient(okHttpClient)
                .build(MailSyncRetrofitRestInterface::class.java)
    }

    @Throws(RequestException::class)
    override fun getFolders(foldersEtag: String?): Response<FoldersResponse> {
        // The callable's argument is supplied by executeNetworkCallableBlocking and becomes the
        // first parameter of listFolders. A null etag is forwarded unchanged.
        return executeNetworkCallableBlocking(NetworkCallable { mailSyncService?.listFolders(it, foldersEtag) ?:
        throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)},
                MailSyncRetrofitRestInterface::class.java,
                mailSyncOAuthScope)
    }

    @Throws(RequestException::class)
    override fun getMessagesHeaders(mailsUri: String?,
                                    numberOfMessages: Int?,
                                    conditions: List<String>,
                                    eTag: String?): Response<RestMessagesHeadersListResponse> {
        // mailsUri must be non-null, because the !! throws NullPointerException inside the
        // callable when it is null. numberOfMessages and eTag may be null.
        return executeNetworkCallableBlocking(NetworkCallable { mailSyncService?.getMessagesHeaders(it, mailsUri!!, numberOfMessages, conditions, eTag) ?:
        throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)},
                MailSyncRetrofitRestInterface::class.java,
                mailSyncOAuthScope)
    }

    @Throws(RequestException::class)
    override fun getMessagesIds(mailsUri: String?,
                                condition: String?,
                                maxAmount: Int?): Response<ResponseBody> {
        // Both mailsUri and condition must be non-null here, since each is forced with !!.
        // maxAmount may be null and is forwarded unchanged.
        return executeNetworkCallableBlocking(NetworkCallable { mailSyncService?.getMessagesIds(it, mailsUri!!, condition!!, maxAmount) ?:
        throw ServiceNotInitializedException(MailSyncRetrofitRestInterface::class.java)},
                MailSyncRetrofitRestInterface::class.java,
                mailSyncOAuthScope)
    }

}
