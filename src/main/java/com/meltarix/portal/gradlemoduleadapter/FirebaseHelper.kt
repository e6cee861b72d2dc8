package com.meltarix.portal.gradlemoduleadapter

import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

/**
 * Firebase Cloud Messaging switches of the app.
 */
class FirebaseHelper {

    /**
     * Lets Firebase Messaging create its token from now on (after a login, when push is wanted).
     * Without a Firebase app in this process there is nothing to switch on, which is only logged.
     */
    fun enableFirebaseMessagingAutoInit() {
        try {
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
        } catch (e: IllegalStateException) {
            Timber.w(e, "Firebase is not initialized, messaging auto-init not enabled")
        }
    }
}
