package com.meltarix.portal.util.viewmodel

import kotlin.ReplaceWith

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Set only by getContentIfNotHandled, never by peekContent.
     */
    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    @Deprecated(
            "Do not use this method to filter out handled events, " +
                    "instead please use observeEvent extension function",
            ReplaceWith("liveData.observeEvent() { .... }"))
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The first caller takes the content and marks it handled; every later call gets null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
