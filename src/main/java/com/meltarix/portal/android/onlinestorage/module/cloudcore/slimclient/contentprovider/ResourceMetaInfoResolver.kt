/*
 * Answers a metainfo query by reading credentials and a resource id from the URI's query
 * parameters, fetching the resource synchronously through a SlimRestFSClientImpl, and packing the
 * result into a one-row MatrixCursor. getMetaInfo drives the flow: parseUriToParameters, then
 * requestMetaInfo, then building the row. Request failures are not thrown; they become a
 * SlimErrorType code in the error column, while both URL columns stay null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.contentprovider

import android.accounts.Account
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.toSlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import timber.log.Timber

/**
 * Performs meta info related work and returns a cursor that contains the resolved information,
 * or error information if resolving failed.
 */
class ResourceMetaInfoResolver(private val context: Context) {

    /**
     * Shared, lazily created provider from Injection, so every resolver uses the same OkHttp
     * setup.
     */
    private val smartDriveProvider: SmartDriveProvider = Injection.smartDriveProvider

    /**
     * Retrieve meta info to an uri and extracts the resource out of it to return a cursor that
     * contains the requested information
     * @param uri the uri that contains all request parameters
     * @return MatrixCursor object which contains meta info
     */
    internal fun getMetaInfo(uri: Uri): MatrixCursor {
        // Parsing runs outside the try block, so a missing parameter throws out of this method
        // instead of being reported in the error column.
        val (credentials, resourceId) = parseUriToParameters(uri)
        val cursor = MatrixCursor(
            arrayOf(KEY_RESULT_DOWNLOAD_URL, KEY_RESULT_THUMBNAIL_URL, KEY_RESULT_ERROR),
            1
        )

        var metaInfo: MetaInfo? = null
        var errorCode: SlimErrorType? = null
        // Exactly one of metaInfo and errorCode ends up non-null. For example, a null response
        // becomes FILE_NOT_FOUND, so the row is null, null, 7.
        try {
            metaInfo = requestMetaInfo(credentials, resourceId)
        } catch (exception: Exception) {
            Timber.e(exception)
            errorCode = exception.toSlimErrorType()
        }

        cursor.addRow(
            arrayOf(
                metaInfo?.downloadUrl,
                metaInfo?.thumbnailUrl,
                errorCode?.intValue
            )
        )

        return cursor
    }

    /**
     * Parses required parameters from an uri to perform the request
     * @param uri the uri that contains all request parameters
     * @return Pair of SmartDriveCredentials and resource id related to the request
     */
    private fun parseUriToParameters(uri: Uri): Pair<SmartDriveCredentials, String> {
        val credentials = uri.let {
            // Account name and type are null here if the parameters are absent, and the Android
            // Account constructor rejects empty values with IllegalArgumentException.
            val account = Account(
                it.getQueryParameter(KEY_ANDROID_ACCOUNT_NAME),
                it.getQueryParameter(KEY_ANDROID_ACCOUNT_TYPE)
            )
            SmartDriveCredentials(
                it.getQueryParameter(KEY_ACCOUNT_ID)!!,
                account,
                it.getQueryParameter(KEY_CONTEXT_ENDPOINT)!!
            )
        }
        val resourceId = uri.getQueryParameter(KEY_RESOURCE_ID)!!
        return Pair(credentials, resourceId)
    }

    /**
     * Requests meta info synchronously
     * @param smartDriveCredentials container with all credentials needed for authentication
     * @param resourceId id of the resource to be found
     * @return the requested MetaInfo object
     */
    @Throws(SmartDriveException::class)
    private fun requestMetaInfo(smartDriveCredentials: SmartDriveCredentials, resourceId: String): MetaInfo {
        val interactor =
                SlimRestFSClientImpl(smartDriveProvider.getSmartDriveCommunicator(context, smartDriveCredentials))
        // A null result is treated as not found, which toSlimErrorType maps to FILE_NOT_FOUND.
        val responseInfo = interactor.performResourceSync(null, resourceId, null)
                ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        val downloadUrl = responseInfo.meta?.downloadURI
        val thumbnailUrl = responseInfo.meta?.thumbnailURI
        // Without a download URL the response is unusable. The IllegalArgumentException maps to
        // SERVER (5), and its message tells whether the whole meta block or only the URI was
        // absent. The thumbnail is optional.
        if (downloadUrl == null) {
            throw IllegalArgumentException(
                responseInfo.meta?.let {
                    "Response is missing downloadURI"
                } ?: "Response is missing responseMetaInfo"
            )
        } else {
            return MetaInfo(downloadUrl, thumbnailUrl)
        }
    }

    /**
     * Names of the query parameters expected in the request URI and of the columns in the returned
     * cursor.
     */
    companion object {
        const val KEY_ANDROID_ACCOUNT_NAME = "key_android_account_name"
        const val KEY_ANDROID_ACCOUNT_TYPE = "key_android_account_type"
        const val KEY_ACCOUNT_ID = "key_account_id"
        const val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"
        const val KEY_RESOURCE_ID = "key_resource_id"
        const val KEY_RESULT_DOWNLOAD_URL = "key_result_download_url"
        const val KEY_RESULT_THUMBNAIL_URL = "key_result_thumbnail_url"
        const val KEY_RESULT_ERROR = "key_result_error"
    }

    /**
     * Successful result: the download URL is never null, while the thumbnail may be.
     */
    private data class MetaInfo(
        val downloadUrl: String,
        val thumbnailUrl: String?
    )
}
