/*
 * Fallback for unmapped codes that keeps the caller's code with a generic description.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class UnknownError(code: Int, message: String? = null) : FacadeRequestException(
    code = code,
    description = "Unknown error",
    message = message
)
