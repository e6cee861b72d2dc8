/*
 * Raised by AppMonBackend when a request fails, keeping the IOException as cause if there was one.
 */
package com.meltarix.portal.android.lib.appmon.backend

class EventSendException(message: String, cause: Exception? = null) : Exception(message, cause)
