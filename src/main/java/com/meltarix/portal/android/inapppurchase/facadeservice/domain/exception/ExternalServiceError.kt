/*
 * Represents a 502 failure of an external-service call; without a message, the description becomes
 * the exception message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class ExternalServiceError(message: String? = null) : FacadeRequestException(
    code = 502,
    description = "A request to an external service could not be performed.",
    message = message
)
