package com.meltarix.portal.android.onlinestorage.fragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.HashMap

/**
 * Routes the results of the create-folder and rename dialogs to their subscribers by tag, so
 * several dialogs can share one bus; like ConfirmationDialogEventBus it has no locking, so use it
 * from one thread.
 */
class ResourceNameDialogEventBus {
    private val taggedBuses = HashMap<String, PublishSubject<ResourceNameDialogResult>>()

    fun getEvents(tag: String): Observable<ResourceNameDialogResult> =
        taggedBuses.getOrPut(tag) { PublishSubject.create() }

    /**
     * A result for a tag nobody subscribed to is dropped; subjects do not replay.
     */
    fun post(tag: String, result: ResourceNameDialogResult) {
        taggedBuses[tag]?.onNext(result)
    }
}
