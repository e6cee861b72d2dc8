package com.meltarix.portal.android.mail.compose

class PgpState {

    /**
     * Starts true; it can only move from true to false.
     */
    private var canEncrypt = true

    fun canEncrypt(): Boolean = canEncrypt

    // Once encryption has been disabled it stays disabled.
    fun setCanEncrypt(canEnablePgp: Boolean) {
        // Ignores calls once false, so a later true never re-enables encryption.
        if (canEncrypt) {
            canEncrypt = canEnablePgp
        }
    }
}
