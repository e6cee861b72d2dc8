/*
 * Wraps an ErrorType around the usual message and cause, so callers can branch on a category
 * instead of parsing text. Public constructors take the type directly, or fix it for a given
 * argument shape. The private constructor works the type out from an HTTP status code and response
 * body through resolveType, and only the companion factories reach it. Those factories either read
 * the body from an okhttp3 Response or are handed the status, reason and body already split out.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.PrepareOperationException
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.IOException
import java.util.Locale

open class SmartDriveException : Exception {
    /**
     * Assigned in every constructor, so it is set on every instance.
     */
    val type: ErrorType

    constructor(type: ErrorType) : super() {
        this.type = type
    }

    constructor(type: ErrorType, originalException: Exception?) : super(originalException) {
        this.type = type
    }

    constructor(type: ErrorType, originalException: Exception?, message: String?) : super(
        message,
        originalException
    ) {
        this.type = type
    }

    constructor(type: ErrorType, message: String?) : super(message) {
        this.type = type
    }

    constructor(msg: String?, ex: PrepareOperationException?) : super(
        msg,
        ex
    ) {
        // This message-and-PrepareOperationException shape always maps to
        // GENERAL_COMMAND_FAILED_EXCEPTION, whatever the wrapped failure was.
        type = ErrorType.GENERAL_COMMAND_FAILED_EXCEPTION
    }

    constructor(msg: String?, t: Throwable?) : super(msg, t) {
        // Message plus throwable with no explicit type always yields UNKNOWN.
        type = ErrorType.UNKNOWN
    }

    constructor(type: ErrorType, throwable: Throwable?) : super(throwable) {
        this.type = type
    }

    /**
     * The reason becomes the exception message. The body is used only to pick the type and for the
     * log line below, and is not stored.
     */
    private constructor(httpStatusCode: Int, reason: String?, entity: String?) : super(reason) {
        type =
            resolveType(
                httpStatusCode,
                entity
            )
        Timber.w("SmartDriveException: type: $type entity: $entity")
    }

    /**
     * With no cause and message "Not Found" on a 404, this gives
     * "SmartDriveException[NETWORK_RESPONSE_NOT_FOUND]: Not Found". When a cause exists and its
     * text differs from a non-empty message, the message is appended after " : ". Because
     * javaClass is used, subclasses print their own name.
     */
    override fun toString(): String {
        var closing = if (cause != null) cause.toString() else localizedMessage
        if (localizedMessage != closing
            && (localizedMessage?.length ?: 0) > 0
        ) {
            closing = "$closing : $localizedMessage"
        }
        // An empty or null result drops the colon, leaving just "Name[TYPE]".
        closing = if (!closing.isNullOrEmpty()) ": $closing" else ""
        return javaClass.simpleName + "[" + type + "]" + closing
    }

    companion object {

        private const val MAX_PATH_LENGTH_EXCEEDED = "max path length exceeded"

        /**
         * Looked up with the whole body as key. A 507 body of exactly "LIMIT_MAX_FOLDER_COUNT"
         * gives QUOTA_EXCEEDED_FOLDER_COUNT, while a body that merely contains a key falls back to
         * NETWORK_RESPONSE_INSUFFICIENT_STORAGE.
         */
        private val QUOTA_EXCEEDED_RESPONSE_TO_ERROR_TYPE = mapOf(
            "LIMIT_MAX_RESOURCE_COUNT" to ErrorType.QUOTA_EXCEEDED_RESOURCE_COUNT,
            "LIMIT_MAX_RESOURCE_SIZE" to ErrorType.QUOTA_EXCEEDED_RESOURCE_SIZE,
            "LIMIT_MAX_FOLDER_COUNT" to ErrorType.QUOTA_EXCEEDED_FOLDER_COUNT,
            "LIMIT_MAX_CONTENT_SIZE" to ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
            "LIMIT_MAX_TRAFFIC_GUEST" to ErrorType.QUOTA_EXCEEDED_TRAFFIC_GUEST,
            "LIMIT_MAX_TRAFFIC_DOWNLOAD" to ErrorType.QUOTA_EXCEEDED_TRAFFIC_DOWNLOAD,
            "LIMIT_MAX_TRAFFIC_UPLOAD" to ErrorType.QUOTA_EXCEEDED_TRAFFIC_UPLOAD,
            "TOTAL_RESOURCES_IN_TRASH" to ErrorType.QUOTA_EXCEEDED_TRASH_COUNT
        )

        private fun resolveType(httpStatusCode: Int, entity: String?): ErrorType {
            return when (httpStatusCode) {
                // The match is a case-insensitive substring test. A null body counts as empty, so
                // a 400 with no body becomes NETWORK_RESPONSE_BAD_REQUEST.
                400 -> if ((entity ?: "").lowercase(Locale.US).contains(MAX_PATH_LENGTH_EXCEEDED)) {
                    ErrorType.GENERAL_FILENAME_TOO_LONG
                } else {
                    ErrorType.NETWORK_RESPONSE_BAD_REQUEST
                }
                401 -> ErrorType.NETWORK_RESPONSE_UNAUTHORIZED
                403 -> ErrorType.NETWORK_RESPONSE_FORBIDDEN
                404 -> ErrorType.NETWORK_RESPONSE_NOT_FOUND
                405 -> ErrorType.GENERAL_NETWORK_NOT_ALLOWED
                // 408 shares the recoverable type with 500, 502 and 504.
                408 -> ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION
                409 -> ErrorType.NETWORK_RESPONSE_CONFLICT
                412 -> ErrorType.NETWORK_RESPONSE_PRECONDITION_FAILED
                414 -> ErrorType.GENERAL_REQUEST_URI_TOO_LONG
                423 -> ErrorType.NETWORK_RESPONSE_LOCKED
                429 -> ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS
                500, 502, 504 -> ErrorType.NETWORK_RESPONSE_RECOVERABLE_HTTP_EXCEPTION
                501 -> ErrorType.NETWORK_RESPONSE_NOT_IMPLEMENTED
                // the body may name the exceeded quota limit
                507 -> QUOTA_EXCEEDED_RESPONSE_TO_ERROR_TYPE[entity] ?: ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE
                else -> ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR
            }
        }

        /**
         * Builds the same result as createFromApacheMultiResponse, but the reason may be null.
         */
        fun createFromMultiPartResponseWhenHeadersUnknown(httpStatusCode: Int, reason: String?, entity: String?): SmartDriveException {
            return SmartDriveException(
                httpStatusCode,
                reason,
                entity
            )
        }

        @JvmStatic
        fun createFromOkHttpResponse(response: okhttp3.Response): SmartDriveException {
            // If reading the body fails, it stays empty. A 400 then resolves to BAD_REQUEST and a
            // 507 to INSUFFICIENT_STORAGE.
            var responseString = ""
            try {
                // string() consumes the body, so it cannot be read again afterwards.
                responseString = response.body!!.string()
            } catch (e: IOException) {
                Timber.e(e, "Error while converting OkHtttp response entity to string")
            }
            return SmartDriveException(response.code, response.message, responseString)
        }

        @JvmStatic
        fun createFromApacheResponse(response: okhttp3.Response): SmartDriveException {
            val statusCode = response.code
            val httpEntity = response.body

            // A status of zero or below skips body parsing and gives
            // NETWORK_RESPONSE_UNKNOWN_ERROR with no message.
            if (statusCode > 0) {
                var responseString = ""
                if (httpEntity != null) {
                    responseString = try {
                        IOUtils.toString(httpEntity.byteStream())
                    } catch (e: IOException) {
                        Timber.e(e, "Error while converting response entity to string")
                        ""
                    }
                }
                return SmartDriveException(statusCode, response.message, responseString)
            }
            return SmartDriveException(ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR)
        }

        @JvmStatic
        fun createFromApacheMultiResponse(httpStatusCode: Int, reason: String, entity: String?): SmartDriveException {
            return SmartDriveException(
                httpStatusCode,
                reason,
                entity
            )
        }

        @JvmStatic
        fun createFromStatusCode(httpStatusCode: Int, reason: String): SmartDriveException {
            // The body is passed as null, so a 400 always becomes BAD_REQUEST and a 507 always
            // INSUFFICIENT_STORAGE.
            return SmartDriveException(httpStatusCode, reason, null)
        }
    }
}
