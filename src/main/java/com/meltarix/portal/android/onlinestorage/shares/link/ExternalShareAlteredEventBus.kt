/*
 * Relays share change events to every current subscriber; a PublishSubject keeps no history, so
 * late subscribers miss earlier events.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ExternalShareAlteredEventBus {
    private val bus = PublishSubject.create<Event>()

    enum class EventType {FILE_UPLOADED, CONNECTED_SHARE_ADDED, CONNECTED_SHARE_MODIFIED,}

    data class Event(
        val eventType: EventType,
        val payload: Any? = null
    )

    val events: Observable<Event> get() = bus

    fun post(event: Event) = bus.onNext(event)
}
