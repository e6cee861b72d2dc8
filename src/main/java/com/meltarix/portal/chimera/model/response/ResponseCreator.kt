/*
 * Builds outgoing messages of type Type.RESPONSE that echo the caller's id and wrap a payload
 * tagged "RESOLVE" or "REJECT". String-valued builders share the private createResponse helper,
 * while the map and interface-list builders construct the message directly because their value
 * types differ.
 */
package com.meltarix.portal.chimera.model.response

import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.request.InterfaceModel

object ResponseCreator {

    const val RESPONSE_TYPE_STRING = "STRING"
    const val RESPONSE_TYPE_INTERFACE_LIST = "INTERFACE_LIST"

    fun createStringResponseResolvePayload(id: String, value: String): ResponseMessage<String> {
        return createResponse(id, value, "RESOLVE")
    }

    fun createStringMapResponseResolvePayload(
        id: String,
        stringMap: Map<String, String>
    ): ResponseMessage<Map<String, String>> {
        return ResponseMessage(Type.RESPONSE, id, ResponsePayload("RESOLVE", stringMap))
    }

    /**
     * Resolves with an empty string as the value, so the result keeps the String value type of the
     * other string responses.
     */
    fun createVoidResponseResolvePayload(id: String): ResponseMessage<String> {
        return createStringResponseResolvePayload(id, "")
    }

    fun createValidatedInterfacesResponse(
        id: String,
        validatedInterfacesList: List<InterfaceModel>
    ): ResponseMessage<List<InterfaceModel>> {
        return ResponseMessage(Type.RESPONSE, id, ResponsePayload("RESOLVE", validatedInterfacesList))
    }

    fun createResponseRejectPayload(id: String, rejectionMessage: String): ResponseMessage<String> {
        return createResponse(id, rejectionMessage, "REJECT")
    }

    /**
     * payloadType becomes the payload's type tag, and the value is stored as given.
     */
    private fun createResponse(id: String, valueJson: String, payloadType: String): ResponseMessage<String> {
        return ResponseMessage(Type.RESPONSE, id, ResponsePayload(payloadType, valueJson))
    }
}
