package com.meltarix.portal.util.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: EventLambda<T>) :
        Observer<Event<T>> {
    /**
     * Passes the content of the provided event to [onEventUnhandledContent] if it has not been handled yet.
     *
     * @param event Event
     */
    override fun onChanged(event: Event<T>) {
        // A second observer of the same Event gets null here, so only the first one runs its
        // callback.
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent.execute(it)
        }
    }

    /**
     * Callback that receives the content of an unhandled [Event].
     */
    interface EventLambda<T> {
        fun execute(contentIfNotHandled: T)
    }
}

/**
 * Observes a LiveData of [Event]s for as long as [owner] is alive and passes the content of each
 * event that has not been handled yet to [onEventUnhandledContent].
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit) {
    observe(owner, EventObserver(object : EventObserver.EventLambda<T> {
        override fun execute(contentIfNotHandled: T) = onEventUnhandledContent(contentIfNotHandled)
    }))
}
