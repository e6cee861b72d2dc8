/*
 * Runs guest operations against an external share (reading details, creating files and folders,
 * renaming and trashing) through the REST interface, and can authorize each call with a Basic
 * credential built from the share hash and PIN. Every public method builds a Retrofit call and
 * hands it to runRequest. runRequest executes the call synchronously and passes the response to
 * validateResponse, so transport and HTTP failures surface as SmartDriveException subclasses
 * before any body is read. Multi-status (207) bodies are maps of per-resource results, which the
 * methods inspect to report partial or per-item failures.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.PropertyUpdateBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThrowableHelper
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import java.io.EOFException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Credentials
import okhttp3.Headers
import retrofit2.Call
import retrofit2.Response

class ExternalShareNetworkRequest(
    private val externalShareRestApiBuilder: ExternalShareRestApiBuilder
) {

    /**
     * Built on first access, so the Retrofit service and its OkHttp client are created only when a
     * request is first made; later calls reuse the same instance.
     */
    private val externalShareRestInterface: ExternalShareRestInterface by lazy {
        externalShareRestApiBuilder.buildRestInterface()
    }

    /**
     * Trashes resources in batches of 100 ids, sending one request per batch in order; for
     * example, 250 ids give three requests.
     */
    fun moveResourcesToTrash(ownerId: String, shareHash: String, resourceIds: List<String>, pin: String?) {
        var exception: SmartDriveException? = null

        resourceIds.chunked(100).forEach { chunk ->
            val call = externalShareRestInterface.moveResourcesToTrash(
                ownerId = ownerId,
                shareHash = shareHash,
                resources = chunk.toTypedArray(),
                authorizationToken = pin?.let { Credentials.basic(shareHash, it) }
            )
            // Only a 207 response is inspected; other success codes that pass validation are
            // accepted without reading the body.
            with(runRequest(call, pin)) {
                if (code() == 207) {
                    // A 207 with a missing or empty body aborts at once, so later chunks are not
                    // sent.
                    if (body().isNullOrEmpty()) {
                        throw SmartDriveException(
                            ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
                            "Unknown failure while trashing resources in external share"
                        )
                    }
                    body()?.values?.forEach { response ->
                        if (response.statusCode != HTTP_OK) {
                            // Only records the partial failure; the exception is thrown after
                            // every chunk has been sent, so one failing entry does not stop the
                            // remaining batches.
                            exception = SmartDriveException(
                                ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR,
                                "Move to trash partially failed"
                            )
                            // Returns from the lambda for this entry only, so the remaining
                            // entries and chunks are still processed.
                            return@forEach
                        }
                    }
                }
            }
        }
        exception?.let { throw it }
    }

    /**
     * Fetches one resource with the fixed query options of DETAILS_URL_OPTIONS and returns the
     * body, which can be null.
     */
    fun getShareDetails(ownerId: String, shareHash: String, resourceId: String, pin: String?): ResponseInfo? {
        val call: Call<ResponseInfo> =
            if (pin == null) {
                // Without a PIN the authorization header is left at its null default and is not
                // sent.
                externalShareRestInterface.getResource(
                    ownerId = ownerId,
                    shareHash = shareHash,
                    resourceId = resourceId
                )
            } else {
                externalShareRestInterface.getResource(
                    ownerId = ownerId,
                    shareHash = shareHash,
                    resourceId = resourceId,
                    authorizationToken = Credentials.basic(shareHash, pin)
                )
            }
        return runRequest(call, pin).body()
    }

    /**
     * @return resource Id, upload Uri and fileName
     */
    fun createFilesForSharedResource(
        targetFolderResourceId: String,
        context: ExternalShareContext,
        pin: String?,
        fileName: String,
        fileSize: Long,
        uploadType: UploadType
    ): UploadResource {
        // Sends a single file entry with cppoExecution disabled; this endpoint's URL carries
        // conflictResolution=rename.
        val call = externalShareRestInterface.createFileResources(
            ownerId = context.ownerId,
            shareHash = context.shareHash,
            folderResourceId = targetFolderResourceId,
            files = arrayOf(
                CreateResourceBody(
                    name = fileName,
                    resourceType = ResourceType.FILE.value,
                    cppoExecution = false,
                    uploadType = uploadType,
                    size = fileSize
                )
            ),
            authorizationToken = pin?.let { Credentials.basic(context.shareHash, it) }
        )
        val response = runRequest(call, pin).body()
        // A null or empty result map has no entry to check and ends in a generic error.
        if (response.isNullOrEmpty()) throw SmartDriveException(
            ErrorType.UNKNOWN,
            "Response Body is empty"
        )

        // Only the first entry of the result map is examined. Success needs status 201 plus both
        // an upload URI and a Location header, and the resource id is derived from that Location.
        // Any other combination, including a 201 that lacks either field, becomes an exception
        // built from the entry's status, reason and entity.
        response.values.first().let {
            if (it.statusCode == HttpURLConnection.HTTP_CREATED && it.entity?.uploadURI != null && it.headers?.location != null) {
                return UploadResource(
                    ToResourceConverter.convertResourceUriToResourceId(it.headers!!.location!!),
                    it.entity!!.uploadURI,
                    fileName
                )
            }
            throw SmartDriveException.createFromMultiPartResponseWhenHeadersUnknown(it.statusCode, it.reason, it.entityString)
        }
    }

    fun createContainerResource(
        ownerId: String,
        shareHash: String,
        targetResourceId: String,
        resourceName: String,
        pin: String?
    ) {

        // Checked before any request, so an empty name never reaches the server.
        if (resourceName.isEmpty())
            throw SmartDriveException(ErrorType.GENERAL_NAME_NOT_VALID, "Resource name can not be empty")

        val call = externalShareRestInterface.createContainerResources(
            ownerId = ownerId,
            shareHash = shareHash,
            targetResourceId = targetResourceId,
            resources = arrayOf(
                CreateResourceBody(
                    name = resourceName,
                    resourceType = ResourceType.CONTAINER.value
                )
            ),
            authorizationToken = pin?.let { Credentials.basic(shareHash, it) }
        )

        val response = runRequest(call, pin).body()
        // The outcome is looked up under the requested name; a missing entry is treated like an
        // empty body.
        if (response.isNullOrEmpty() || response[resourceName] == null) throw SmartDriveException(
            ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
            "Unknown failure while creating a new folder in external share"
        )
        response[resourceName]!!.apply {

            if (statusCode == HttpURLConnection.HTTP_CREATED) {
                // create container successful. We can exit from this
                return
            }

            // 200 -> The container already exist!
            if (statusCode == HttpURLConnection.HTTP_OK) {
                throw SmartDriveException(
                    ErrorType.GENERAL_DUPLICATE_FOLDER,
                    "Resource with this name already exists"
                )
            }

            // Any other per-item status becomes an exception built from its status, reason and
            // entity.
            throw SmartDriveException.createFromMultiPartResponseWhenHeadersUnknown(
                statusCode,
                reason,
                entityString
            )
        }
    }

    /**
     * Renames a resource by PATCHing a property-update document that PropertyUpdateBuilder builds
     * from "ui:fs", "name" and the new name.
     */
    fun renameResource(ownerId: String, shareHash: String, resourceId: String, name: String, pin: String?) {
        val changeBuilder = PropertyUpdateBuilder()
        changeBuilder.setPropertyTo("ui:fs", "name", name)

        val call = externalShareRestInterface.renameResource(
            ownerId = ownerId,
            shareHash = shareHash,
            resourceId = resourceId,
            change = changeBuilder.build(),
            authorizationToken = pin?.let { Credentials.basic(shareHash, it) }
        )

        val response = runRequest(call, pin)
        // A plain success code means the rename went through, while a 207 is always treated as
        // failure. An empty body gives a generic name error; otherwise the first entry's status,
        // reason and entity produce the exception.
        if (response.code() == 207) {
            if (response.body().isNullOrEmpty()) throw SmartDriveException(
                ErrorType.GENERAL_NAME_NOT_VALID,
                "Unknown resource name issue"
            )
            response.body()?.values?.first()?.let {
                throw SmartDriveException.createFromMultiPartResponseWhenHeadersUnknown(it.statusCode, it.reason, it.entityString)
            }
        }
    }

    /**
     * Blocks the calling thread until the call completes.
     */
    private fun <T> runRequest(call: Call<T>, pin: String?): Response<T> {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            // SSL handshake failures, like every other IOException except EOFException, end in the
            // GENERAL_NETWORK_CONNECTION_ERROR thrown below, with the original exception as cause.
            if (e is SSLHandshakeException) {
                if (ThrowableHelper.containsCause(e, CertificateException::class.java)) {
                    ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
                } else {
                    ErrorType.GENERAL_NETWORK_CONNECTION_ERROR
                }
            } else if (e is EOFException) {
                // A stream that ends early is reported as SHARE_UPLOAD_ERROR rather than as a
                // connection error.
                throw SmartDriveException(ErrorType.SHARE_UPLOAD_ERROR, e)
            }
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
        return validateResponse(response, pin)
    }

    /**
     * Maps unsuccessful HTTP codes to specific exceptions. Any 2xx response, 207 included, is
     * returned for the caller to inspect.
     */
    private fun <T> validateResponse(response: Response<T>, pin: String?): Response<T> {
        if (!response.isSuccessful) {
            // A 401 is split by whether a PIN was supplied, so callers can tell a missing PIN from
            // a wrong one even though both carry SHARE_WRONG_PIN.
            if (response.code() == HTTP_UNAUTHORIZED) {
                if (pin == null) {
                    throw PinMissingException()
                } else {
                    throw WrongPinException()
                }
            } else if (response.code() == HTTP_FORBIDDEN && hasShareExpiredStatus(response.headers())) {
                throw ExpiredShareException()
            } else if (response.code() == HTTP_NOT_FOUND) {
                throw NotFoundException()
            } else {
                throw SmartDriveException.createFromStatusCode(response.code(), response.message())
            }
        }
        return response
    }

    private fun hasShareExpiredStatus(responseHeaders: Headers): Boolean {
        // A missing header yields null, which never equals the constant, so the result is false.
        return responseHeaders.get("X-UI-Enhanced-Status") == SHARE_EXPIRED_STATUS
    }

    /**
     * Both PIN exceptions share one error type; only the class tells them apart.
     */
    internal class WrongPinException : SmartDriveException(ErrorType.SHARE_WRONG_PIN)
    internal class PinMissingException : SmartDriveException(ErrorType.SHARE_WRONG_PIN)
    internal class ExpiredShareException : SmartDriveException(ErrorType.SHARE_EXPIRED)
    internal class NotFoundException : SmartDriveException(ErrorType.SHARE_NOT_FOUND)

    companion object {
        const val SHARE_EXPIRED_STATUS = "SHARE_EXPIRED"
    }
}
