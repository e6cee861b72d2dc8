/*
 * Broadcasts events through a replaying relay, so a late subscriber still gets recent events.
 * Subclasses accept events through onFilter. The first subscriber to pass an event marks that
 * shared object consumed, and later deliveries skip it.
 */
package com.meltarix.portal.android.mail.mailutils

import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

abstract class EventDispatcher<T : BaseEvent> {
    companion object {
        const val TIMEOUT = 3L
        val TIMEOUT_UNIT: TimeUnit = TimeUnit.MINUTES
        const val MAX_CAPACITY = 50
    }

    /**
     * Replays at most 50 events, each only while younger than three minutes. Age is measured on a
     * new-thread scheduler.
     */
    private val messageStream = ReplayRelay.createWithTimeAndSize<T>(TIMEOUT, TIMEOUT_UNIT, Schedulers.newThread(), MAX_CAPACITY)

    abstract fun onFilter(event: T): Boolean

    fun subscribe(): Flowable<T> {
        return messageStream.toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .filter { event -> !event.consumed }
            .filter { event -> onFilter(event) }
            .doOnNext { event -> event.consumed = true }
            .doOnError { t -> Timber.e(t, "An error occurred in the app message stream") }
            .onExceptionResumeNext { }
    }

    fun dispatchEvent(eventMessage: T) {
        messageStream.accept(eventMessage)
    }
}
