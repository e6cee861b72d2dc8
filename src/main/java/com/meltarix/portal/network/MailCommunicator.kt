/*
 * Gives the app blocking calls to a set of REST backends, each reached through a Retrofit proxy
 * kept in a table keyed by its interface class. Every table entry starts with no proxy.
 * initRetrofitService later reads the entry's base URL from a PacExposer and builds the proxy over
 * the shared OkHttp client, and isRetrofitServiceReady reports whether such a proxy exists. Each
 * request method looks up its proxy and the entry's scope lambda, then hands both to
 * executeNetworkCallableBlocking from the base class; the value that method passes into the lambda
 * is used as the authorization argument. A few helpers skip the table: they fetch PAC data,
 * invalidate or request access tokens by scope, or issue a raw OkHttp call.
 */
package com.meltarix.portal.network

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context

import com.meltarix.portal.ads.inboxad.SmadiResponse
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.AccessToken
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.securityverification.network.rest.SecurityPushRestInterface
import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException
import com.meltarix.portal.core.restmail.SpamSetting
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor
import com.meltarix.portal.network.interfaces.InterceptionsRestInterface
import com.meltarix.portal.network.interfaces.MailAccountInfoRetrofitRestInterface
import com.meltarix.portal.network.interfaces.MailPushRestInterface
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.meltarix.portal.network.interfaces.MobsiRestInterface
import com.meltarix.portal.network.interfaces.NewsPushRestInterface
import com.meltarix.portal.network.interfaces.OpenOfficeViewerRestInterface
import com.meltarix.portal.network.interfaces.PermissionsRestInterface
import com.meltarix.portal.network.interfaces.PostAviseInterface
import com.meltarix.portal.network.interfaces.SmAdiRestInterface
import com.meltarix.portal.network.interfaces.TracoInterface
import com.meltarix.portal.network.interfaces.UserIdObfuscationInterface
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.MoveMailsBody
import com.meltarix.portal.network.requests.RegisterPushBody
import com.meltarix.portal.network.responses.InterceptionUrlResponse
import com.meltarix.portal.network.responses.NextForcedLayerResponse
import com.meltarix.portal.network.responses.PostAviseUserStateResponse
import com.meltarix.portal.network.responses.QuotaResponse
import com.meltarix.portal.network.responses.ServerSideIdentitiesResponse
import com.meltarix.portal.network.responses.TracoResponse
import com.meltarix.portal.network.responses.UserDataResponse
import com.meltarix.portal.network.responses.UserIdObfuscationResponse
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.MagazineServiceRestInterface
import com.meltarix.portal.news.push.NewsPushRegistrationBody
import com.meltarix.portal.news.push.NewsServiceRestInterface
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.permissions.api.model.Permissions
import com.meltarix.portal.ui.attachment.preview.SupportedFileTypesResponse
import com.meltarix.portal.util.TimeProvider

import java.io.IOException
import java.util.Locale

import kotlin.jvm.JvmOverloads

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

/**
 * networkCommunicator goes to the base class and is also kept here, because the token helpers
 * below reach its accessTokenProvider directly. okHttpClient is shared by every proxy this class
 * builds and by the raw banner call. trafficControlProvider may be null; the four calls that send
 * its header then send an empty value instead. timeProvider supplies the current time for token
 * lifetime checks.
 */
class MailCommunicator(
    private val networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
    private val trafficControlProvider: TrafficControlProvider?,
    private val timeProvider: TimeProvider
) : ModuleNetworkCommunicator(networkCommunicator) {

    // Retrofit services per interface; instances are created once the PAC endpoints are known.
    private val services =
        TypeMap(
            mapOf<Class<*>, Service<Any>>(
                MailRetrofitRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorMailServiceEndpointReader,
                    oAuthScopeProvider = MailCommunicatorMailServiceOAuthScopeResolver
                ),
                InterceptionsRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorInterceptionEndpointReader,
                    oAuthScopeProvider = MailCommunicatorInterceptionOAuthScopeResolver
                ),
                MailAccountInfoRetrofitRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorAccountInfoEndpointReader,
                    oAuthScopeProvider = MailCommunicatorAccountInfoOAuthScopeResolver
                ),
                MobsiRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorMobsiEndpointReader,
                    oAuthScopeProvider = MailCommunicatorMobsiOAuthScopeResolver
                ),
                MailPushRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorMailPushEndpointReader,
                    oAuthScopeProvider = MailCommunicatorMailPushOAuthScopeResolver
                ),
                NewsPushRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorNewsPushEndpointReader,
                    oAuthScopeProvider = MailCommunicatorNewsPushOAuthScopeResolver
                ),
                SecurityPushRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorSecurityNotificationEndpointReader,
                    oAuthScopeProvider = MailCommunicatorSecurityNotificationOAuthScopeResolver
                ),
                NewsServiceRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorNewsEndpointReader,
                    oAuthScopeProvider = MailCommunicatorNewsOAuthScopeResolver
                ),
                MagazineServiceRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorMagazineEndpointReader,
                    oAuthScopeProvider = MailCommunicatorMagazineOAuthScopeResolver
                ),
                PermissionsRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorPermissionServiceEndpointReader,
                    oAuthScopeProvider = MailCommunicatorPermissionServiceOAuthScopeResolver
                ),
                PostAviseInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorPostAviseEndpointReader,
                    oAuthScopeProvider = MailCommunicatorPostAviseOAuthScopeResolver
                ),
                UserIdObfuscationInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorUserIdObfuscationEndpointReader,
                    oAuthScopeProvider = MailCommunicatorUserIdObfuscationOAuthScopeResolver
                ),
                SmAdiRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorSmAdiEndpointReader,
                    oAuthScopeProvider = MailCommunicatorSmAdiOAuthScopeResolver
                ),
                TracoInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorTracoEndpointReader,
                    oAuthScopeProvider = MailCommunicatorTracoOAuthScopeResolver
                ),
                OpenOfficeViewerRestInterface::class.java to Service(
                    instance = null,
                    endpoint = MailCommunicatorOpenOfficeViewerEndpointReader,
                    oAuthScopeProvider = MailCommunicatorOpenOfficeViewerOAuthScopeResolver
                )
            )
        )

    /**
     * Binds a proxy to the first table entry whose key is retrofitInterfaceType or a subtype of
     * it. For example, passing MailRetrofitRestInterface matches that interface's own entry. If
     * the entry's endpoint lambda yields null, the method only logs an error and leaves the entry
     * without a proxy. Only a type with no matching entry at all raises a RuntimeException.
     * Calling the method again overwrites the stored proxy with a new one. The unchecked cast lets
     * a Service<Any> entry store a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // This flag tracks whether any entry matched, separately from whether an endpoint existed.
        // That split is why a missing URL is only logged while an unknown type throws.
        var initialized = false
        // find returns the first entry in the order entries() yields them. If several keys were
        // subtypes of the requested type, that order would decide which entry gets the proxy.
        services.entries().find { retrofitInterfaceType.isAssignableFrom(it.key) }?.let {
            // The flag is set before the endpoint is read, so an entry with a null endpoint still
            // counts as found and avoids the exception below.
            initialized = true
            // endpoint is an extension lambda on PacExposer, so it runs with pacExposer as its
            // receiver and reads the URL from it. A null result falls through to the Timber.e
            // branch after the elvis operator.
            it.value.endpoint(pacExposer)?.let { endpointUri ->
                (it.value as Service<T>).setInstance(
                    instance = internalCreateRetrofitService(
                        endpointUri,
                        retrofitInterfaceType
                    )
                )
            } ?: Timber.e("Service $retrofitInterfaceType cannot be initialized because of missing endpoint url. Perhaps the build variant doesn't support this service?")
        }
        // This check is reached only when find returned null, meaning no key in the table is
        // retrofitInterfaceType or a subtype of it.
        if (!initialized) {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    /**
     * Scans every stored proxy, not just the entry keyed by the requested type. It returns true as
     * soon as any proxy's runtime class is the requested interface or a subtype of it. An empty
     * table, or one where nothing has been initialized yet, gives false.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // The filter drops entries still holding no proxy, so the non-null assertion below only
        // runs on entries that had a proxy when they were filtered.
        return services.values()
            .filter { it.getInstance() != null }
            .any { retrofitInterfaceType.isAssignableFrom(it.getInstance()?.javaClass!!) }
    }

    /**
     * Builds one proxy for baseUrl. The client and converter are chosen from the interface type,
     * then the typed proxy is returned to initRetrofitService for storage.
     */
    private fun <T> internalCreateRetrofitService(baseUrl: String, clazz: Class<T>): T {
        // A new builder is created on every call, so settings chosen for one interface never carry
        // over to the next.
        val builder = RetrofitServiceBuilder(applicationContext, baseUrl)
        // isAssignableFrom runs in this direction, so the check holds when clazz is
        // MailRetrofitRestInterface itself or one of its supertypes.
        if (clazz.isAssignableFrom(MailRetrofitRestInterface::class.java)) {
            // newBuilder derives a client that shares the original's connection pool and
            // dispatcher, as OkHttp defines. Only this derived client gets the content-encoding
            // network interceptor, so the other services never see it.
            val fixedOkHttpClient = okHttpClient.newBuilder()
                .addNetworkInterceptor(FixContentEncodingInterceptor).build()
            // The derived client is built on each call, so initializing the mail service twice
            // creates two derived clients over the same pool.
            builder.setOkHttpClient(fixedOkHttpClient)
        } else {
            // Every other interface uses the shared client unchanged.
            builder.setOkHttpClient(okHttpClient)
        }
        // Only the SmAdi service gets a Jackson converter with the date deserialization problem
        // handler turned on. Other interfaces keep whatever converter the builder uses by default.
        if (clazz.isAssignableFrom(SmAdiRestInterface::class.java)) {
            // The converter factory is built fresh here, so its settings apply only to the SmAdi
            // proxy.
            builder.setJacksonConverterFactory(
                JacksonConverterFactory.Builder()
                    .enableDateDeserializationProblemHandler(true)
                    .build()
            )
        }

        // The cast to Class<T & Any> gives build the non-nullable type it needs; the returned
        // proxy is stored as T.
        return builder.build(clazz as Class<T & Any>)
    }

    /**
     * Fetches message identifiers for messagesUri filtered by condition. A nullable eTag is
     * forwarded as given, and the raw body is returned unparsed. This is one of only four calls
     * that also send the traffic-control header; getMessagesHeaders, getFullTextBody and
     * getPreviews are the others.
     */
    @Throws(RequestException::class)
    fun getMessagesIds(
        messagesUri: String,
        condition: String,
        eTag: String?
    ): Response<ResponseBody> {

        // The oAuthScopeProvider argument is evaluated before executeNetworkCallableBlocking runs.
        // So a missing table entry throws ServiceNotInitializedException up front, while an entry
        // with no proxy throws only when the lambda runs. Every request method below follows the
        // same shape.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getMessagesIds(
                        it,
                        trafficControlProvider?.header ?: "",
                        messagesUri,
                        condition,
                        eTag
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Requests the RFC header of the message at mailUri and returns the raw body. No
     * traffic-control header is sent on this call.
     */
    @Throws(RequestException::class)
    fun getMessageRFCHeader(mailUri: String): Response<ResponseBody> {
        // The lambda's parameter is passed first, in the slot the interface uses for
        // authorization.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getMessageRFCHeader(it, mailUri)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Fetches up to numberOfMessages headers under messagesUri. conditions may be null and eTag
     * may be null; both are forwarded unchanged. The response is parsed into
     * RestMessagesHeadersListResponse rather than returned as raw bytes.
     */
    @Throws(RequestException::class)
    fun getMessagesHeaders(
        messagesUri: String,
        numberOfMessages: Int,
        conditions: List<String>?,
        eTag: String?
    ): Response<RestMessagesHeadersListResponse> {

        // The traffic-control header is read each time the lambda runs, not once per method call,
        // so header changes between runs are picked up.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getMessagesHeaders(
                        it,
                        trafficControlProvider?.header ?: "",
                        messagesUri,
                        numberOfMessages,
                        conditions,
                        eTag
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Deletes the folder at folderUri and returns the server's raw reply for the caller to
     * inspect.
     */
    @Throws(RequestException::class)
    fun deleteFolder(folderUri: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.deleteFolder(it, folderUri)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Creates a folder from a prebuilt request body. The caller owns the body's content type and
     * serialization.
     */
    @Throws(RequestException::class)
    fun createFolder(requestBody: RequestBody): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.createFolder(it, requestBody)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Sends body as the new attributes of the folder at folderUri. As with createFolder, encoding
     * the body is left to the caller.
     */
    @Throws(RequestException::class)
    fun updateFolderAttributes(
        folderUri: String,
        body: RequestBody
    ): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.updateFolderAttributes(it, folderUri, body)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * The single string argument is forwarded unchanged; per its name it may hold a folder URI or
     * a folder type.
     */
    @Throws(RequestException::class)
    fun deleteAllMailsInFolder(folderUriOrType: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.deleteAllMailsInFolder(it, folderUriOrType)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Applies flags described by the caller's request body to one or more messages, returning the
     * raw response.
     */
    @Throws(RequestException::class)
    fun setFlagOnMessages(body: RequestBody): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.setFlagOnMessages(it, body)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Runs a server-side search with the composite query and returns parsed headers in the same
     * shape as getMessagesHeaders.
     */
    @Throws(RequestException::class)
    fun searchForMessages(body: CompositeMailQueryRepresentation):
        Response<RestMessagesHeadersListResponse> {

        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.searchForMessages(it, body)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Moves mails as described by MoveMailsBody. The body is serialized by the converter
     * configured in internalCreateRetrofitService.
     */
    @Throws(RequestException::class)
    fun moveMessages(mailsMoveBody: MoveMailsBody): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.moveMessages(it, mailsMoveBody)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * The public name differs from the interface method it calls, markMailsAsSpam. The reply is
     * parsed as a header list rather than returned as raw bytes.
     */
    @Throws(RequestException::class)
    fun markAsSpam(mailUris: List<String>): Response<RestMessagesHeadersListResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.markMailsAsSpam(it, mailUris)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Forwards the caller's query string and always passes false as the third argument of the
     * interface's clearNew.
     */
    @Throws(RequestException::class)
    fun clearNew(clearNewQuery: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.clearNew(it, clearNewQuery, false)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Returns parsed metadata for a single message identified by mailId.
     */
    @Throws(RequestException::class)
    fun getMetaInfo(mailId: String): Response<RestMessageHeaderResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getMetaInfo(it, mailId)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * moveToTrash is forwarded unchanged, so one call covers both the trash move and the other
     * delete mode the interface supports.
     */
    @Throws(RequestException::class)
    fun deleteMessages(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.deleteMessages(it, mailUris, moveToTrash)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Streams the HTML body of the mail at mailBodyUri as a raw ResponseBody. The caller must
     * consume and close it.
     */
    @Throws(RequestException::class)
    fun getFullHtmlBody(mailBodyUri: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getFullHtmlBody(it, mailBodyUri)
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Like getFullHtmlBody but for the text body, and this variant also sends the traffic-control
     * header.
     */
    @Throws(RequestException::class)
    fun getFullTextBody(mailBodyUri: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getFullTextBody(
                        it,
                        trafficControlProvider?.header ?: "",
                        mailBodyUri
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * The public name differs from the interface method getPreviewsStream. The list of identifiers
     * and the traffic-control header are forwarded, and the raw body is returned for the caller to
     * read.
     */
    @Throws(RequestException::class)
    fun getPreviews(mailIdentifiers: List<String>): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.getPreviewsStream(
                        it,
                        trafficControlProvider?.header ?: "",
                        mailIdentifiers
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Uses the account-info service rather than the mail service, so readiness of the mail proxy
     * does not affect this call.
     */
    @Throws(RequestException::class)
    fun getServerSideIdentities(): Response<ServerSideIdentitiesResponse> {
        // The lambda's parameter is passed by name as authHeader here, since the account-info
        // interface declares named parameters.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailAccountInfoRetrofitRestInterface::class.java]?.getInstance() as MailAccountInfoRetrofitRestInterface?)
                    ?.getServerSideIdentities(authHeader = it)
                    ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailAccountInfoRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailAccountInfoRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            )
        )
    }

    @Throws(RequestException::class)
    fun getObfuscatedUserIdForIAP(): Response<UserIdObfuscationResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[UserIdObfuscationInterface::class.java]?.getInstance() as UserIdObfuscationInterface?)
                    ?.getObfuscatedUserId(authHeader = it)
                    ?: throw ServiceNotInitializedException(UserIdObfuscationInterface::class.java)
            },
            retrofitInterfaceType = UserIdObfuscationInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[UserIdObfuscationInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(UserIdObfuscationInterface::class.java)
            )
        )
    }

    /**
     * The SmAdi proxy is the only one built with the lenient date handling in its Jackson
     * converter, so its SmadiResponse is parsed with that handler.
     */
    @Throws(RequestException::class)
    fun getInboxAds(queryParams: Map<String, String>): Response<SmadiResponse> {
        // queryParams is forwarded as a whole map; its keys and values are decided by the caller.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[SmAdiRestInterface::class.java]?.getInstance() as SmAdiRestInterface?)
                    ?.getInboxAds(authHeader = it, queryParams = queryParams)
                    ?: throw ServiceNotInitializedException(SmAdiRestInterface::class.java)
            },
            retrofitInterfaceType = SmAdiRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[SmAdiRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(SmAdiRestInterface::class.java)
            )
        )
    }

    /**
     * Sends a disposition notification for the mail at mailUri through the mail service, with a
     * fixed empty string as the third argument.
     */
    @Throws(RequestException::class)
    fun submitDispositionNotification(mailUri: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.sendDispositionNotification(it, mailUri, "")
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Mirrors submitDispositionNotification but calls the deny variant, with the same fixed third
     * argument.
     */
    @Throws(RequestException::class)
    fun submitDenyDispositionNotification(mailUri: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.sendDenyDispositionNotification(it, mailUri, "")
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Reads quota data from the account-info service, the same service used by
     * getServerSideIdentities and getSpamSetting.
     */
    @Throws(RequestException::class)
    fun getMailQuota(): Response<QuotaResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailAccountInfoRetrofitRestInterface::class.java]?.getInstance() as MailAccountInfoRetrofitRestInterface?)
                    ?.requestQuota(authHeader = it)
                    ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailAccountInfoRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailAccountInfoRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Returns the spam setting parsed as SpamSetting from the account-info service.
     */
    @Throws(RequestException::class)
    fun getSpamSetting(): Response<SpamSetting> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailAccountInfoRetrofitRestInterface::class.java]?.getInstance() as MailAccountInfoRetrofitRestInterface?)
                    ?.requestSpamSetting(authHeader = it)
                    ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailAccountInfoRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailAccountInfoRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailAccountInfoRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Uses MobsiRestInterface, which is a separate table entry from the mail and account-info
     * services.
     */
    @Throws(RequestException::class)
    fun getUserData(): Response<UserDataResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MobsiRestInterface::class.java]?.getInstance() as MobsiRestInterface?)
                    ?.getUserData(authHeader = it)
                    ?: throw ServiceNotInitializedException(MobsiRestInterface::class.java)
            },
            retrofitInterfaceType = MobsiRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MobsiRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MobsiRestInterface::class.java)
            )
        )
    }

    @JvmOverloads
    @Throws(RequestException::class)
    fun performNewsServiceRequest(
        subscribe: Boolean,
        subscriptionType: SubscriptionType = SubscriptionType.NOTIFICATION
    ): Response<ResponseBody> {
        // The application id is read inside the lambda, so it is taken when the request runs
        // rather than when the method is entered.
        return executeNetworkCallableBlocking(
            networkCallable = {
                val applicationId = NewsPreferenceManager().applicationId
                (services[NewsServiceRestInterface::class.java]?.getInstance() as NewsServiceRestInterface?)
                    ?.run {
                        // run takes the proxy as receiver and returns that branch's response. A
                        // null proxy skips the block and reaches the exception after it.
                        if (subscribe) {
                            // subscriptionType.stringType supplies the string form the interface
                            // expects, and modelType is fixed at 2.
                            subscribeForNews(
                                authHeader = it,
                                pushReceiverURN = applicationId,
                                subscriptionType = subscriptionType.stringType,
                                modelType = 2
                            )
                        } else {
                            // The unsubscribe call takes exactly the same arguments as the
                            // subscribe call, so only the endpoint differs between the two
                            // branches.
                            unsubscribeFromNews(
                                authHeader = it,
                                pushReceiverURN = applicationId,
                                subscriptionType = subscriptionType.stringType,
                                modelType = 2
                            )
                        }
                    }
                    ?: throw ServiceNotInitializedException(NewsServiceRestInterface::class.java)
            },
            retrofitInterfaceType = NewsServiceRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[NewsServiceRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(NewsServiceRestInterface::class.java)
            )
        )
    }

    /**
     * Registers for news push through NewsPushRestInterface, a different table entry from
     * NewsServiceRestInterface used by performNewsServiceRequest.
     */
    @Throws(RequestException::class)
    fun registerNewsPush(body: NewsPushRegistrationBody): Response<ResponseBody> {
        // The registration body is passed through untouched, and the reply is returned as a raw
        // body.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[NewsPushRestInterface::class.java]?.getInstance() as NewsPushRestInterface?)
                    ?.registerForNewsPush(authHeader = it, registrationBody = body)
                    ?: throw ServiceNotInitializedException(NewsPushRestInterface::class.java)
            },
            retrofitInterfaceType = NewsPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[NewsPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(NewsPushRestInterface::class.java)
            )
        )
    }

    /**
     * Both the receiver URN and the install id are forwarded, so deregistration targets one
     * install of one receiver.
     */
    @Throws(RequestException::class)
    fun unregisterNewsPush(pushReceiverURN: String, appInstallId: String): Response<ResponseBody> {
        // Named arguments map each value to its interface parameter, which keeps the order
        // independent of the interface's declaration.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[NewsPushRestInterface::class.java]?.getInstance() as NewsPushRestInterface?)
                    ?.deregisterForNewsPush(
                        authHeader = it,
                        pushReceiverURN = pushReceiverURN,
                        appInstallId = appInstallId
                    )
                    ?: throw ServiceNotInitializedException(NewsPushRestInterface::class.java)
            },
            retrofitInterfaceType = NewsPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[NewsPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(NewsPushRestInterface::class.java)
            )
        )
    }

    /**
     * body is nullable and forwarded as is, so a null registration body reaches the interface
     * unchanged.
     */
    @Throws(RequestException::class)
    fun registerPush(body: RegisterPushBody?): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailPushRestInterface::class.java]?.getInstance() as MailPushRestInterface?)
                    ?.registerPush(authHeader = it, body = body)
                    ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java)
            },
            retrofitInterfaceType = MailPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java)
            )
        )
    }

    /**
     * Unregisters mail push for pushReceiverURN through MailPushRestInterface.
     * unregisterSecurityPush calls a method of the same name on a different service.
     */
    @Throws(RequestException::class)
    fun unregisterPush(pushReceiverURN: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailPushRestInterface::class.java]?.getInstance() as MailPushRestInterface?)
                    ?.unregisterPush(authHeader = it, pushReceiverURN = pushReceiverURN)
                    ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java)
            },
            retrofitInterfaceType = MailPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailPushRestInterface::class.java)
            )
        )
    }

    /**
     * Registers for suspicious-login security pushes through SecurityPushRestInterface and returns
     * its raw reply.
     */
    @Throws(RequestException::class)
    fun registerSuspiciousLoginSecurityPush(
        body: SuspiciousLoginPushBody
    ): Response<ResponseBody> {
        // Uses the security push entry's own scope lambda, so this call can run under a different
        // OAuth scope than the mail push calls.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[SecurityPushRestInterface::class.java]?.getInstance() as SecurityPushRestInterface?)
                    ?.registerSuspiciousLoginPush(authHeader = it, body = body)
                    ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            },
            retrofitInterfaceType = SecurityPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[SecurityPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            )
        )
    }

    /**
     * Same interface method name as unregisterPush, but dispatched to the security push service
     * and its endpoint.
     */
    @Throws(RequestException::class)
    fun unregisterSecurityPush(pushReceiverURN: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[SecurityPushRestInterface::class.java]?.getInstance() as SecurityPushRestInterface?)
                    ?.unregisterPush(authHeader = it, pushReceiverURN = pushReceiverURN)
                    ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            },
            retrofitInterfaceType = SecurityPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[SecurityPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            )
        )
    }

    /**
     * Companion to registerSuspiciousLoginSecurityPush for unverified-login obligation pushes, on
     * the same security service.
     */
    @Throws(RequestException::class)
    fun registerUnverifiedLoginSecurityPush(
        body: UnverifiedLoginObligationPushBody
    ): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[SecurityPushRestInterface::class.java]?.getInstance() as SecurityPushRestInterface?)
                    ?.registerUnverifiedLoginPush(authHeader = it, body = body)
                    ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            },
            retrofitInterfaceType = SecurityPushRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[SecurityPushRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(SecurityPushRestInterface::class.java)
            )
        )
    }

    /**
     * Downloads the attachment content with null as the fourth argument.
     * downloadAttachmentThumbnail and getAttachmentTemporaryUri call the same interface method
     * with a media type string in that slot instead.
     */
    @Throws(RequestException::class)
    fun downloadAttachment(mailUri: String, attachmentId: String): Response<ResponseBody> {
        // All three attachment helpers share this interface method, so they differ only in the
        // fourth argument.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.downloadAttachment(
                        it,
                        mailUri,
                        attachmentId,
                        null
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Requests a thumbnail of the attachment through the same downloadAttachment call, passing a
     * media type string with the requested size. For width 200 and height 150, the string ends in
     * width="200"; height="150";.
     */
    @Throws(RequestException::class)
    fun downloadAttachmentThumbnail(
        mailUri: String,
        attachmentId: String,
        width: Int,
        height: Int
    ): Response<ResponseBody> {
        // String.format uses Locale.US so %d always yields ASCII digits, even when the device
        // locale would format numbers with other digit shapes.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.downloadAttachment(
                        it,
                        mailUri,
                        attachmentId,
                        String.format(
                            Locale.US,
                            "image/vnd.ui.trinity.thumbnail+jpg; width=\"%d\"; height=\"%d\";",
                            width,
                            height
                        )
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Passes a fixed plain-text media type in the fourth slot, so the reply is a raw body for the
     * caller to read rather than the attachment bytes.
     */
    @Throws(RequestException::class)
    fun getAttachmentTemporaryUri(mailUri: String, attachmentId: String): Response<ResponseBody> {
        // Unlike the thumbnail call, this media type has no parameters, so nothing is formatted
        // here.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[MailRetrofitRestInterface::class.java]?.getInstance() as MailRetrofitRestInterface?)
                    ?.downloadAttachment(
                        it,
                        mailUri,
                        attachmentId,
                        "text/vnd.ui.trinity.fetchuri+plain"
                    )
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            },
            retrofitInterfaceType = MailRetrofitRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[MailRetrofitRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(MailRetrofitRestInterface::class.java)
            )
        )
    }

    /**
     * Fetches an attachment preview from the OpenOfficeViewer service. hid and allowTracking are
     * forwarded unchanged along with the mail and attachment ids.
     */
    @Throws(RequestException::class)
    fun downloadAttachmentPreview(
        mailId: String,
        attachmentId: String,
        hid: String,
        allowTracking: Boolean
    ): Response<ResponseBody> {
        // This interface names its authorization parameter accessToken instead of authHeader,
        // which is why the named argument differs here.
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[OpenOfficeViewerRestInterface::class.java]?.getInstance() as OpenOfficeViewerRestInterface?)
                    ?.downloadPreview(
                        accessToken = it,
                        mailId = mailId,
                        attachmentId = attachmentId,
                        hid = hid,
                        allowTracking = allowTracking
                    )
                    ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java)
            },
            retrofitInterfaceType = OpenOfficeViewerRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[OpenOfficeViewerRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java)
            )
        )
    }

    /**
     * Asks the OpenOfficeViewer service which file types it can preview, parsed as
     * SupportedFileTypesResponse.
     */
    @Throws(RequestException::class)
    fun downloadSupportedTypesForAttachmentPreview(): Response<SupportedFileTypesResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[OpenOfficeViewerRestInterface::class.java]?.getInstance() as OpenOfficeViewerRestInterface?)
                    ?.getSupportedFileTypes(accessToken = it)
                    ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java)
            },
            retrofitInterfaceType = OpenOfficeViewerRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[OpenOfficeViewerRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(OpenOfficeViewerRestInterface::class.java)
            )
        )
    }

    /**
     * listOfPermissions is one string, so the caller builds any combined list format before
     * calling.
     */
    @Throws(RequestException::class)
    fun getPermissions(listOfPermissions: String): Response<Permissions> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[PermissionsRestInterface::class.java]?.getInstance() as PermissionsRestInterface?)
                    ?.getPermissionsForAccount(authHeader = it, listOfPermissions = listOfPermissions)
                    ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java)
            },
            retrofitInterfaceType = PermissionsRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[PermissionsRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java)
            )
        )
    }

    /**
     * Sends the Permissions object as the request body. getPermissions returns that same model
     * type.
     */
    @Throws(RequestException::class)
    fun setPermissions(permissions: Permissions): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[PermissionsRestInterface::class.java]?.getInstance() as PermissionsRestInterface?)
                    ?.setPermissionsForAccount(authHeader = it, body = permissions)
                    ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java)
            },
            retrofitInterfaceType = PermissionsRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[PermissionsRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(PermissionsRestInterface::class.java)
            )
        )
    }

    /**
     * Returns the parsed post avise state from PostAviseInterface.
     */
    @Throws(RequestException::class)
    fun getPostAviseStatus(): Response<PostAviseUserStateResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[PostAviseInterface::class.java]?.getInstance() as PostAviseInterface?)
                    ?.getPostAviseStatus(authHeader = it)
                    ?: throw ServiceNotInitializedException(PostAviseInterface::class.java)
            },
            retrofitInterfaceType = PostAviseInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[PostAviseInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(PostAviseInterface::class.java)
            )
        )
    }

    /**
     * getTracoConsents and getNextShowLayer share the Traco table entry, so one initialization
     * serves both.
     */
    @Throws(RequestException::class)
    fun getTracoConsents(): Response<TracoResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[TracoInterface::class.java]?.getInstance() as TracoInterface?)
                    ?.getTracoStatus(authHeader = it)
                    ?: throw ServiceNotInitializedException(TracoInterface::class.java)
            },
            retrofitInterfaceType = TracoInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[TracoInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(TracoInterface::class.java)
            )
        )
    }

    /**
     * The public name differs from the interface method getNextForcedLayer, and the result is
     * parsed as NextForcedLayerResponse.
     */
    @Throws(RequestException::class)
    fun getNextShowLayer(): Response<NextForcedLayerResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[TracoInterface::class.java]?.getInstance() as TracoInterface?)
                    ?.getNextForcedLayer(authHeader = it)
                    ?: throw ServiceNotInitializedException(TracoInterface::class.java)
            },
            retrofitInterfaceType = TracoInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[TracoInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(TracoInterface::class.java)
            )
        )
    }

    /**
     * The response body is parsed as an ArrayList of InterceptionUrlResponse; how many entries it
     * holds depends on the server's reply.
     */
    @Throws(RequestException::class)
    fun getInterceptionUrl(): Response<ArrayList<InterceptionUrlResponse>> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                (services[InterceptionsRestInterface::class.java]?.getInstance() as InterceptionsRestInterface?)
                    ?.getInterceptionUrl(authHeader = it)
                    ?: throw ServiceNotInitializedException(InterceptionsRestInterface::class.java)
            },
            retrofitInterfaceType = InterceptionsRestInterface::class.java,
            oAuthScopeProvider = MailCommunicatorOAuthScopeProviderAdapter(
                services[InterceptionsRestInterface::class.java]?.oAuthScopeProvider
                    ?: throw ServiceNotInitializedException(InterceptionsRestInterface::class.java)
            )
        )
    }

    /**
     * Makes a plain GET on the shared client, with no service table, token or scope involved. It
     * returns OkHttp's Response or null. An HTTP error status still comes back as a Response, and
     * the caller must close it, as OkHttp requires.
     */
    fun getBannerDebug(id: String): okhttp3.Response? {
        // Any exception raised while building or executing the request is caught below, so callers
        // only need to handle the null result.
        return try {
            // apply configures the builder in place, and build is called only when the request is
            // executed.
            val request = Request.Builder().apply {
                // If the http.agent system property is null, addHeader rejects it, and the catch
                // below turns that into a null result.
                addHeader("User-Agent", System.getProperty("http.agent"))
                url("http://ad2.adfarm1.velrolia.com/banner?sid=SITE_ID_PLACEHOLDER&wpt=x&ac=-1&bid=$id")
                get()
            }
            // execute is synchronous and blocks the calling thread until headers arrive or an
            // error is thrown.
            okHttpClient.newCall(request.build()).execute()
        } catch (e: Exception) {
            // Logging goes through Timber with the exception attached, so the stack trace is kept
            // even though the caller only sees null.
            Timber.e(e, "Error getting banner debug")
            null
        }
    }

    /**
     * Returns null when the communicator has no accessTokenProvider and Unit otherwise, so a
     * caller can tell whether invalidation ran.
     */
    fun invalidateAccessTokens(): Unit? {
        return networkCommunicator.accessTokenProvider?.invalidateAllAccessTokens()
    }

    /**
     * The declared exceptions cover both the blocking PAC request and the token provider calls
     * made below.
     */
    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        LoginException::class,
        RequestException::class
    )
    /**
     * Forces a new token for the magazine service. It fetches PAC data, binds the magazine proxy,
     * resolves that entry's scope, drops any cached token of that scope, and then requests a new
     * one. It returns null when PAC data, the scope or the token provider is missing.
     */
    fun getNewsAccessToken(): String? {
        // result stays null unless every step in the chain below succeeds.
        var result: String? = null

        // This blocking call returns null when no PAC data is available, and that skips everything
        // below.
        val pacsAndResolver = requestPacsAndResolverBlocking()

        // The magazine entry is always in the table, so this initRetrofitService call does not
        // throw for an unknown type; a missing endpoint is only logged.
        pacsAndResolver?.let { pacsAndResolver ->
            initRetrofitService(
                pacsAndResolver.pacExposer,
                MagazineServiceRestInterface::class.java
            )
            // The entry is used here for its scope lambda; the proxy built just above is not used
            // in this method.
            val magazineService = services[MagazineServiceRestInterface::class.java]
            // oAuthScopeProvider is an extension on PacsAndResolver, so it is called with the
            // fetched PAC data as receiver.
            magazineService?.let { service ->
                service.oAuthScopeProvider(pacsAndResolver)?.let {
                    // Invalidating first keeps provideAccessToken from returning a token still
                    // cached for that scope, so the caller gets a new one.
                    networkCommunicator.accessTokenProvider?.invalidateTokenOfScope(scope = it)
                    // The token provider is read again here, so a provider present for the
                    // invalidate step is not assumed to be present for this one.
                    result = networkCommunicator.accessTokenProvider?.provideAccessToken(scope = it)
                }
            }
        }

        return result
    }

    /**
     * The same exception set as getNewsAccessToken, since the same PAC request and provider calls
     * are used.
     */
    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        LoginException::class,
        RequestException::class
    )
    /**
     * Returns a token for the permission play-out scope that stays valid for more than threshold
     * milliseconds. A cached token is reused if its remaining lifetime is strictly greater than
     * threshold; otherwise that scope is invalidated and a new token is requested. The result is
     * null when PAC data is missing or the provider yields nothing.
     */
    fun getPPPAccessToken(threshold: Long): String? {
        // result stays null only when PAC data is missing or the provider returns null.
        var result: String? = null

        // Both the scope hint and the resolver come from this single blocking PAC request.
        val pacsAndResolver = requestPacsAndResolverBlocking()

        // With no PAC data, no scope can be resolved, so the method returns null without touching
        // any token.
        if (pacsAndResolver != null) {
            // The scope is resolved from the PAC's permissionPlayOutAtHint, not from a service
            // table entry, because no Retrofit proxy is needed here.
            val playoutScope = pacsAndResolver.scopeResolver
                .resolveScope(pacsAndResolver.pacExposer.permissionPlayOutAtHint)
            // Token details include the expiry time, which a plain token string does not carry;
            // that expiry is what the lifetime check needs.
            val accessTokenDetails =
                networkCommunicator.accessTokenProvider?.provideAccessTokenDetails(playoutScope)
            // Worked example: expiry 1_000_000 and now 940_000 give a lifetime of 60_000. With
            // threshold 30_000 the cached token is returned; with threshold 60_000 it is not,
            // because the comparison is strict.
            if (accessTokenDetails != null &&
                getAccessTokenLifetime(accessTokenDetails) > threshold
            ) {
                // Reusing the cached token here avoids a network round trip when it still has
                // enough life left.
                result = accessTokenDetails.token
            } else {
                // The invalidate step comes first so that the following provideAccessToken cannot
                // hand back the same short-lived token.
                networkCommunicator.accessTokenProvider?.invalidateTokenOfScope(playoutScope)
                // This branch also covers a null details object, so a missing cached token is
                // requested fresh in the same way.
                result = networkCommunicator.accessTokenProvider?.provideAccessToken(playoutScope)
            }
        }

        // The value is a raw token string; the caller attaches it to its own request.
        return result
    }

    /**
     * The result is negative once the token has expired. For example, expiry 5_000 and now 8_000
     * give -3_000, which never exceeds a non-negative threshold and so forces a refresh.
     */
    private fun getAccessTokenLifetime(accessTokenDetails: AccessToken): Long {
        // expiryTime is read as an absolute timestamp in milliseconds and compared against the
        // provider's current time.
        val expiryTimeMillis = accessTokenDetails.expiryTime
        // timeProvider is injected rather than read from the system clock, so tests can fix the
        // current time.
        return expiryTimeMillis - timeProvider.currentTimeMillis
    }

    /**
     * Returns permissionPlayOutUri from a fresh PAC request, or null when that request yields no
     * PAC.
     */
    @Throws(LoginException::class, RequestException::class)
    fun getPPPLandingUri(): String? {
        return requestPacBlocking()?.permissionPlayOutUri
    }

    @JvmOverloads
    @Throws(RequestException::class, LoginException::class)
    fun requestPAC(forceRequestMobileContext: Boolean = false): PacExposer? {
        // Public entry to the base class's blocking PAC request, so callers outside this class can
        // reach it.
        return requestPacBlocking(forceRequestMobileContext)
    }

    /**
     * One table entry: an optional proxy plus two lambdas. endpoint reads the base URL from a
     * PacExposer, and oAuthScopeProvider reads the scope from PacsAndResolver data. Either lambda
     * may return null. A null endpoint leaves the proxy unset, and a null scope makes
     * getNewsAccessToken return null.
     */
    class Service<T>(
        private var instance: T?,
        val endpoint: PacExposer.() -> String?,
        val oAuthScopeProvider: PacsAndResolver.() -> String?
    ) {

        /**
         * Returns null until initRetrofitService has stored a proxy for this entry.
         */
        fun getInstance() = instance

        /**
         * Overwrites any earlier proxy. Callers that already fetched the old one keep using it,
         * while later lookups get the new one.
         */
        fun setInstance(instance: T) {
            this.instance = instance
        }
    }
}
