/*
 * Unwraps Event values delivered through LiveData so each payload reaches a handler at most once.
 * The observer class and the three extension functions all call getContentIfNotHandled, which
 * returns the content on its first call and null afterwards. The owner-bound variants register
 * through observe. observeForeverEvent registers without an owner and returns its observer, which
 * the caller must keep so it can pass it to removeObserver later.
 */
package com.meltarix.portal.android.onlinestorage.utils.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: EventLambda<T>) : Observer<Event<out T>> {

    override fun onChanged(event: Event<T>) {
        // A second observer of the same Event, or the latest value redelivered to a new observer
        // after a configuration change, gets null here, so the handler is skipped.
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent.execute(it)
        }
    }

    interface EventLambda<T> {
        fun execute(param: T)
    }
}

inline fun <T> LiveData<Event<T>>.observeEvent(
        owner: LifecycleOwner,
        crossinline onEventUnhandledContent: (T) -> Unit
) {
    observe(owner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    onEventUnhandledContent(it)
                }
            })
}

inline fun <T> LiveData<Event<T>>.observeNullableEvent(
        owner: LifecycleOwner,
        crossinline onEventUnhandledContent: (T?) -> Unit
) {
    observe(owner, Observer { event ->
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    })
}

inline fun <T> LiveData<Event<T>>.observeForeverEvent(
    crossinline onEventUnhandledContent: (T) -> Unit
): Observer<Event<T>> {
    val observer = object : Observer<Event<T>>{
        override fun onChanged(t: Event<T>) {
            t.getContentIfNotHandled()?.let {
                onEventUnhandledContent(it)
            }
        }

    }
    observeForever(observer)
    return observer
}
