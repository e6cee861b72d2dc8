package com.meltarix.portal.android.mail.login.authcodegrant

import timber.log.Timber

/**
 * The Chimera handshake succeeded: the login page and the app can talk, nothing else is to be done.
 */
internal object CodeGrantActivityHandshakeSuccessLogger : () -> Unit {
    override fun invoke() {
        Timber.d("ChimeraLoginJsInterface: handshake succeeded")
    }
}
