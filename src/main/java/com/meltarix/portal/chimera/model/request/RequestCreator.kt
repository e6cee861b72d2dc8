/*
 * Builds the request message that asks for interface name and version pairs to be validated.
 */
package com.meltarix.portal.chimera.model.request

import com.meltarix.portal.chimera.model.Type

/**
 * Creates request messages
 */
object RequestCreator {

    fun createInterfacesRequest(id: String, interfaces: List<InterfaceModel>): RequestMessage<ValidateInterfacesParameters> {
        // The payload name is a fixed string, and an empty interface list is accepted without any
        // check.
        return RequestMessage(Type.REQUEST, id,
                RequestPayload(name = "VALIDATE_INTERFACES",
                               parameters = ValidateInterfacesParameters(interfaces)))
    }

}
