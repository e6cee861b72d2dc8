package com.meltarix.portal.android.onlinestorage.utils.viewmodel

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 * **/
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content to the first caller only; every later call gets null, so one event is
     * acted on once.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content

    /**
     * Property form of [getContentIfNotHandled], as most observers read it; reading it marks the
     * content as handled.
     */
    val contentIfNotHandled: T?
        @JvmName("takeContentIfNotHandled") get() = getContentIfNotHandled()

}
