/*
 * Connects the draft-sync module to the mail service's REST endpoints, and sends every draft
 * request through executeNetworkCallableBlocking from ModuleNetworkCommunicator. Each public
 * method wraps a single DraftRestService call in a lambda. That lambda takes its first argument
 * from the executor and passes it on as the call's first parameter. Every method passes the same
 * retrofit interface type and the same OAuth scope provider. The Retrofit service lives in one
 * nullable field that only initRetrofitService fills. That method must therefore run before any
 * request lambda, or the lambda throws ServiceNotInitializedException.
 */
package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfo
import com.meltarix.portal.android.mail.draftsync.network.MailMetaInfoResponse
import com.meltarix.portal.android.mail.draftsync.rest.DraftRestService
import com.meltarix.portal.android.mail.draftsync.rest.DraftSyncServiceCommunicator
import com.meltarix.portal.authentication.network.ModuleNetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.authentication.network.ServiceNotInitializedException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Implements DraftSyncServiceCommunicator on top of the shared NetworkCommunicator. okHttpClient
 * and applicationContext are used only to build the Retrofit service.
 */
class DraftSyncServiceNetworkCommunicator(
    networkCommunicator: NetworkCommunicator,
    private val okHttpClient: OkHttpClient,
    private val applicationContext: Context,
) : ModuleNetworkCommunicator(networkCommunicator), DraftSyncServiceCommunicator {

    /**
     * Gets the OAuth scope by resolving the mail service's access-token hint from the PAC data, so
     * all draft calls share one scope.
     */
    private val draftOAuthScope = { pacsAndResolver: PacsAndResolver ->
        pacsAndResolver.scopeResolver.resolveScope(pacsAndResolver.pacExposer.mailServiceAtHint)
    }

    /**
     * Stays null until initRetrofitService builds it, and each request lambda throws
     * ServiceNotInitializedException while it is null.
     */
    private var draftRestService: DraftRestService? = null

    override fun <T> isRetrofitServiceReady(retrofitInterfaceType: Class<T>): Boolean {
        // isInstance returns false for null. So this reports not ready before initialisation, and
        // also for any type that DraftRestService does not implement.
        return retrofitInterfaceType.isInstance(draftRestService)
    }

    override fun <T> initRetrofitService(pacExposer: PacExposer, retrofitInterfaceType: Class<T>) {
        // isAssignableFrom accepts DraftRestService or any supertype it can be assigned to, such
        // as Object. Any other type reaches the throw below.
        if (retrofitInterfaceType.isAssignableFrom(DraftRestService::class.java)) {
            // The base URI is read from the PAC data each time this runs, so calling it again
            // builds a new service that replaces the field.
            val baseUri = pacExposer.mailServiceBaseUri
            val retrofitDraftRestService: DraftRestService = RetrofitServiceBuilder(
                applicationContext,
                baseUri)
                .setOkHttpClient(okHttpClient)
                .build(DraftRestService::class.java)
            draftRestService = retrofitDraftRestService
        } else {
            throw RuntimeException("Service $retrofitInterfaceType cannot be initialized")
        }
    }

    @Throws(RequestException::class)
    override fun getDraftsBody(mailUid: String): Response<ResponseBody> {
         // The lambda gets its first argument from the executor and returns the raw Retrofit
         // Response, and the executor's result is returned as it is. Every method below follows
         // the same pattern.
         return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.getDraftBody(it, mailUid)
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    @Throws(RequestException::class)
    override fun getDraftPreviewText(mailUid: String): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.getDraftPreviewText(it, mailUid)
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    @Throws(RequestException::class)
    override fun getDraftHeaders(mailUid: String): Response<MailMetaInfo> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.getDraftHeaders(it, mailUid)
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    @Throws(RequestException::class)
    override fun uploadDraft(draftUploadRequestBody: DraftUploadRequestBody): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.uploadDraft(it, draftUploadRequestBody)
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    @Throws(RequestException::class)
    override fun replaceDraft(
        draftUploadRequestBody: DraftUploadRequestBody,
        mailUid: String,
    ): Response<MailMetaInfo> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.replaceDraft(it, mailUid, draftUploadRequestBody)
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    @Throws(RequestException::class)
    override fun getDraftsHeaders(
        numberOfMessages: Int?,
        conditions: List<String?>,
        eTag: String?,
    ): Response<MailMetaInfoResponse> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.getDraftsHeaders(it, numberOfMessages, conditions as List<String>, eTag)
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    @Throws(RequestException::class)
    override fun deleteDrafts(mailUris: List<String>, moveToTrash: Boolean): Response<ResponseBody> {
        return executeNetworkCallableBlocking(
            networkCallable = {
                draftRestService?.moveMessagesToTrash(it, generateJson(mailUris)
                    .toByteArray()
                    .toRequestBody("application/vnd.ui.trinity.message.batchupdate-v2+json".toMediaTypeOrNull()))
                    ?: throw ServiceNotInitializedException(DraftRestService::class.java)
            },
            retrofitInterfaceType = DraftRestService::class.java,
            oAuthScopeProvider = draftOAuthScope,
        )
    }

    // Batch update payload that moves the given mails into the trash folder.
    @Throws(JSONException::class)
    private fun generateJson(mailUris: List<String>): String {
        // For mailUris ["a","b"] the result is an object with folderType "TRASH", flagged false
        // and mailURIs ["a","b"]. An empty list yields an empty mailURIs array.
        val json = JSONObject()
        json.put("folderType", "TRASH")
        json.put("flagged", false)
        json.put("mailURIs", JSONArray(mailUris))
        return json.toString()
    }
}
