package com.meltarix.portal.android.mail.trackandtrace.network

/**
 * A filter of the order list; value() is what the request sends for it.
 */
interface Filter {
    fun value(): String
}
