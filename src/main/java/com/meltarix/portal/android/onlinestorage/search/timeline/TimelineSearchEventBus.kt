/*
 * Hot event channel for timeline search parameters. post pushes parameters to whoever is
 * subscribed to events at that moment.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TimelineSearchEventBus {

    /**
     * A PublishSubject keeps nothing, so subscribers see only the parameters posted after they
     * subscribe. It is exposed as a plain Observable, so emitting goes only through post.
     */
    private val bus: PublishSubject<TimelineSearchParams> = PublishSubject.create()

    val events: Observable<TimelineSearchParams>
        get() = bus

    fun post(timelineSearchParams: TimelineSearchParams) {
        bus.onNext(timelineSearchParams)
    }
}
