package com.meltarix.portal.android.onlinestorage.search

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The event bus for changes detected in the timline.
 */
class TimelineAlteredEventBus {

    /**
     * PublishSubject replays nothing, so subscribers only see posts made after they subscribe.
     */
    private val bus: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * The payload is a fresh Any; only the fact that the timeline changed matters.
     */
    fun post() = bus.onNext(Any());

    fun getEvents(): Observable<Any> = bus;
}
