/*
 * Maps numeric status codes onto a closed family of request failures, each carrying its code and a
 * fixed description. The exception message is the caller's message when one is given, otherwise
 * the description.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

sealed class FacadeRequestException(
    val code: Int,
    val description: String,
    message: String? = null
) : Exception(message ?: description) {

    internal companion object {
        /**
         * Codes 400, 404, 406, 500 and 502 get dedicated subclasses; any other code, such as 503,
         * becomes UnknownError and keeps 503 as its code.
         */
        fun fromCode(code: Int, message: String? = null): FacadeRequestException {
            return when (code) {
                400 -> InvalidRequestParams(message = message)
                404 -> FacadeNotFound(message = message)
                406 -> InvalidRequestLocale(message = message)
                500 -> InternalServerError(message = message)
                502 -> ExternalServiceError(message = message)
                else -> UnknownError(code = code, message = message)
            }
        }
    }
}
