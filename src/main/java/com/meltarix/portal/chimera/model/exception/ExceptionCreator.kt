/*
 * Builds the exception message that carries error text for a given message id.
 */
package com.meltarix.portal.chimera.model.exception

import com.meltarix.portal.chimera.model.Type

/**
 * Creates exception messages
 */
object ExceptionCreator {

    /**
     * The type is fixed to EXCEPTION, and the text becomes the payload.
     */
    fun createResponseExceptionPayload(id: String, exceptionMessage: String) =
            CommunicationExceptionMessage(Type.EXCEPTION, id, ExceptionPayload(exceptionMessage))
}
