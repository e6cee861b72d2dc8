/*
 * Wraps the default uncaught-exception handler so any throwable whose simple class name is
 * CannotDeliverBroadcastException is dropped silently. Every other throwable goes to whichever
 * handler was the default when setUp ran.
 */
package com.meltarix.portal.trackingcrashes

class CustomUncaughtExceptionHandler(
    private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (shouldAbsorb(exception)) {
            // swallow exceptions matching shouldAbsorb instead of passing them on
            return
        }
        // If no default handler existed when setUp ran, this call does nothing, so the exception
        // is dropped.
        uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    /**
     * Matches CannotDeliverBroadcastException by its simple class name.
     */
    private fun shouldAbsorb(exception: Throwable): Boolean {
        return exception::class.simpleName == "CannotDeliverBroadcastException"
    }

    companion object {
        fun setUp() {
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler(previousHandler))
        }
    }
}
