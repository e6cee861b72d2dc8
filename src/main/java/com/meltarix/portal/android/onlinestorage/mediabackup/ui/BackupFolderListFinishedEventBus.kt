package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Publishes an event when the backup folder list has finished.
 */
class BackupFolderListFinishedEventBus {

    /**
     * A PublishSubject delivers only to subscribers present at post time; earlier events are not
     * replayed to later subscribers.
     */
    private var bus: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    val events: Observable<Boolean>
        get() = bus

    fun post() {
        bus.onNext(true)
    }
}
