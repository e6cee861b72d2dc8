/*
 * Carries out the compose service's network calls: thumbnail download, identity fetch and update,
 * and recipient validation. Each call goes through executeNetworkCallable with three inputs: a
 * lambda using the access token, the Retrofit interface it needs, and a lambda resolving the scope
 * from a PacExposer hint. isRetrofitServiceReady and initRetrofitService read and fill the three
 * nullable service fields. Each field is built from its own PacExposer URI with the shared OkHttp
 * client. A call whose field is still null throws ServiceNotInitializedException.
 */
package com.meltarix.portal.android.mail.compose.network

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.interfaces.DownloadThumbnailService
import com.meltarix.portal.android.mail.compose.network.interfaces.IdentitiesService
import com.meltarix.portal.android.mail.compose.network.interfaces.RecipientValidationService
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.compose.network.models.toIdentityUpdateBody
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class ComposeServiceNetworkCommunicator internal constructor(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context
) : ModuleNetworkCommunicator(networkCommunicator), ComposeServiceCommunicator {

    /**
     * Each field stays null until initRetrofitService builds it for the matching interface.
     */
    private var downloadThumbnailService: DownloadThumbnailService? = null
    private var identitiesService: IdentitiesService? = null
    private var recipientValidationService: RecipientValidationService? = null

    /**
     * True only if some service already built is an instance of the requested type. For example,
     * asking for IdentitiesService when only the thumbnail service exists gives false.
     */
    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>) = listOfNotNull(
        downloadThumbnailService,
        identitiesService,
        recipientValidationService
    ).any { retrofitInterfaceType.isInstance(it) }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // isAssignableFrom matches the interface itself or any supertype of it, and branches are
        // checked top down. A request for Object::class.java therefore builds only the thumbnail
        // service.
        when {
            retrofitInterfaceType.isAssignableFrom(DownloadThumbnailService::class.java) -> {
                downloadThumbnailService = createRestService(
                    pacExposer.mailServiceBaseUri,
                    DownloadThumbnailService::class.java
                )
            }
            // Identities use accountInfoBaseUri, while recipient validation below uses
            // accountInfoServiceUri.
            retrofitInterfaceType.isAssignableFrom(IdentitiesService::class.java) -> {
                identitiesService = createRestService(
                    pacExposer.accountInfoBaseUri,
                    IdentitiesService::class.java
                )
            }
            retrofitInterfaceType.isAssignableFrom(RecipientValidationService::class.java) -> {
                recipientValidationService = createRestService(
                    pacExposer.accountInfoServiceUri,
                    RecipientValidationService::class.java
                )
            }
            else -> {
                // Any type outside the three interfaces fails here instead of leaving a field
                // unset.
                throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
            }
        }
    }

    /**
     * Each service gets its own Retrofit instance for its base URL, all sharing the injected
     * OkHttpClient.
     */
    private fun <T : Any> createRestService(baseUrl: String, service: Class<T>): T =
        RetrofitServiceBuilder(applicationContext, baseUrl)
            .setOkHttpClient(okHttpClient)
            .build(service)

    /**
     * The Accept header carries the requested size. Width 100 and height 80 give
     * "image/vnd.ui.trinity.thumbnail+jpg; width=100; height=80;". The scope comes from
     * mailServiceAtHint, unlike the other calls, which use accountInfoAtHint.
     */
    @Suppress("DuplicatedCode")
    @Throws(RequestException::class)
    override suspend fun downloadAttachments(
        mailUri: String,
        attachmentId: String,
        width: Int,
        height: Int
    ): Response<ResponseBody> =
        executeNetworkCallable(
            { accessToken ->
                val accept =
                    "image/vnd.ui.trinity.thumbnail+jpg; width=$width; height=$height;"
                // A null service field ends the call with ServiceNotInitializedException, which
                // names the interface that is missing.
                downloadThumbnailService?.downloadAttachment(accessToken, accept, mailUri, attachmentId)
                    ?: throw ServiceNotInitializedException(DownloadThumbnailService::class.java)
            },
            DownloadThumbnailService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.mailServiceAtHint) })

    @Suppress("DuplicatedCode")
    @Throws(RequestException::class)
    override suspend fun downloadIdentities(): Response<IdentitiesResponse> =
        executeNetworkCallable(
            { accessToken ->
                identitiesService?.getServerSideIdentities(accessToken)
                    ?: throw ServiceNotInitializedException(IdentitiesService::class.java)
            },
            IdentitiesService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint) })

    /**
     * The server-side identity is addressed by identity.email, and its update body is built from
     * the same Identity.
     */
    @Suppress("DuplicatedCode")
    @Throws(RequestException::class)
    override suspend fun updateIdentityName(
        emailAddress: String,
        identity: Identity
    ): Response<ResponseBody> =
        executeNetworkCallable(
            { accessToken ->
                identitiesService?.updateServerSideIdentity(
                    accessToken,
                    identity.email,
                    identity.toIdentityUpdateBody()
                )
                    ?: throw ServiceNotInitializedException(IdentitiesService::class.java)
            },
            IdentitiesService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint) })

    /**
     * The list is passed to the service as an array, and the response maps strings to strings.
     */
    @Suppress("DuplicatedCode")
    @Throws(RequestException::class)
    override suspend fun areRecipientsValid(emailAddresses: List<String>): Response<Map<String, String>> =
        executeNetworkCallable(
            { accessToken ->
                recipientValidationService?.areRecipientsValid(accessToken, emailAddresses.toTypedArray())
                    ?: throw ServiceNotInitializedException(RecipientValidationService::class.java)
            },
            RecipientValidationService::class.java,
            { it.scopeResolver.resolveScope(it.pacExposer.accountInfoAtHint) }
        )
}
