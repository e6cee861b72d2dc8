package com.meltarix.portal.android.securityverification.unverifiedlogin

/**
 * Where an unverified login obligation came from.
 */
sealed class Source {
    /** Asked from the server. */
    object Request : Source()

    /** Read from a stored security push; [notificationId] is the id of its notification. */
    data class PushNotification(val notificationId: Int) : Source()
}
