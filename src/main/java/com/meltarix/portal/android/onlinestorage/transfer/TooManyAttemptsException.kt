package com.meltarix.portal.android.onlinestorage.transfer

import java.io.IOException

/**
 * Thrown when a transfer failed on every attempt it was allowed.
 */
class TooManyAttemptsException(message: String) : IOException(message)
