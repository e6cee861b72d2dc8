package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the timeline screen measures while it is used: thumbnail load and request times (only
 * network loads), request counts, pages loaded, fast scroll use and the number of photos. Kept in
 * the saved state so a recreated screen goes on counting; turned into [TimelineInfo] when tracked.
 */
@Parcelize
data class TimelineMonitoringRawData(
    val lowResThumbnailLoadingTimes: MutableList<Long> = mutableListOf(),
    val highResThumbnailLoadingTimes: MutableList<Long> = mutableListOf(),
    val lowResThumbnailRequestTimes: MutableList<Long> = mutableListOf(),
    val highResThumbnailRequestTimes: MutableList<Long> = mutableListOf(),
    var numberOfLowResThumbnailsRequests: Int = 0,
    var numberOfHighResThumbnailsRequests: Int = 0,
    var numberTimesFastScrollUsed: Int = 0,
    var numberOfPagesLoaded: Int = 0,
    var totalNumberOfPhotos: Int? = null
) : Parcelable
