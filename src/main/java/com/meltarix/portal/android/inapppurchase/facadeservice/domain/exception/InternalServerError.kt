/*
 * Represents a 500 failure; when no message is given, the description becomes the exception
 * message.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

internal class InternalServerError(message: String? = null) : FacadeRequestException(
    code = 500,
    description = "Internal service error. Unpredictable state within the artefact.",
    message = message
)
