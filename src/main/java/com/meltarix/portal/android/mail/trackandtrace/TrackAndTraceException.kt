package com.meltarix.portal.android.mail.trackandtrace

/**
 * A failed request for orders, shipments or their tracking history.
 */
class TrackAndTraceException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
