package com.meltarix.portal.chimera.model

/**
 * A message exchanged with the web app over the Chimera bridge: its kind and the id that pairs a
 * request with its response.
 */
interface Message {
    val type: Type
    val id: String
}
