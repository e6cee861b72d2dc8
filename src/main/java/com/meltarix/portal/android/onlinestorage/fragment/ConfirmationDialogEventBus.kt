/*
 * Delivers confirmation dialog results through one PublishSubject per string tag. getEvents
 * creates a tag's subject on first use, and post sends only to subjects that already exist. A
 * PublishSubject does not replay events, so a subscriber must be attached before the event is
 * posted.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment.ConfirmationDialogEvent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

class ConfirmationDialogEventBus {
    private val taggedBuses = HashMap<String, PublishSubject<ConfirmationDialogEvent>>()

    fun getEvents(tag: String): Observable<ConfirmationDialogEvent> {
        return if (taggedBuses.containsKey(tag))
            taggedBuses[tag]!!
        else {
            val subject = PublishSubject.create<ConfirmationDialogEvent>()
            taggedBuses[tag] = subject
            subject
        }
    }

    fun post(tag: String, dialogEvent: ConfirmationDialogEvent) {
        // post never creates a subject, so an event for a tag that no one has requested with
        // getEvents is dropped.
        if (taggedBuses.containsKey(tag)) {
            taggedBuses[tag]!!.onNext(dialogEvent)
        }
    }
}
