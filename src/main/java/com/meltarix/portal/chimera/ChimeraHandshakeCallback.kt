package com.meltarix.portal.chimera

/**
 * Told how the interface handshake with the web app ended: the web app resolved or rejected the
 * native interface list.
 */
interface ChimeraHandshakeCallback {
    fun onHandshakeSucceed()

    fun onHandshakeFailed()
}
