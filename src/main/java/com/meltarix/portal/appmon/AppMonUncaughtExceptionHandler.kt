package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent

/**
 * Reports each uncaught exception to AppMon as an error, then passes it on to the handler that
 * was installed before.
 */
class AppMonUncaughtExceptionHandler(
    private val mailAppMonProxy: MailAppMonProxy,
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        try {
            mailAppMonProxy.sendEvent(
                AppMonEvent.Error(AppMonEvents.APP_CRASHED, mapOf("exception" to exception.javaClass.name))
            )
        } finally {
            previousHandler?.uncaughtException(thread, exception)
        }
    }

    companion object {
        @JvmStatic
        fun setup(mailAppMonProxy: MailAppMonProxy) {
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(AppMonUncaughtExceptionHandler(mailAppMonProxy, previousHandler))
        }
    }
}
