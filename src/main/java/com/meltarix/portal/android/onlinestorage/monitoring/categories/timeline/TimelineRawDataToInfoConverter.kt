package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import android.net.ConnectivityManager
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils
import kotlin.math.ceil

/**
 * Turns the raw timeline measurements into the reported [TimelineInfo]: averages of all measured
 * times, and averages of the slowest [TimelineInfo.SLOWEST_N_PERCENT] of them (at least one
 * value); an empty series gives null.
 */
class TimelineRawDataToInfoConverter(private val networkUtils: NetworkUtils) {

    fun convert(rawData: TimelineMonitoringRawData, timelineLoadingTimes: Map<String, Long>): TimelineInfo =
        TimelineInfo(
            averageLowResThumbLoadTime = average(rawData.lowResThumbnailLoadingTimes),
            averageHighResThumbLoadTime = average(rawData.highResThumbnailLoadingTimes),
            slowestLowResThumbLoadTime = slowestAverage(rawData.lowResThumbnailLoadingTimes),
            slowestHighResThumbLoadTime = slowestAverage(rawData.highResThumbnailLoadingTimes),
            averageLowResThumbRequestTime = average(rawData.lowResThumbnailRequestTimes),
            averageHighResThumbRequestTime = average(rawData.highResThumbnailRequestTimes),
            slowestLowResThumbRequestTime = slowestAverage(rawData.lowResThumbnailRequestTimes),
            slowestHighResThumbRequestTime = slowestAverage(rawData.highResThumbnailRequestTimes),
            numberTimesFastScrollUsed = rawData.numberTimesFastScrollUsed,
            numberOfPagesLoaded = rawData.numberOfPagesLoaded,
            networkConnectionType = connectionType(),
            numberOfLowResThumbnailsRequests = rawData.numberOfLowResThumbnailsRequests,
            numberOfHighResThumbnailsRequests = rawData.numberOfHighResThumbnailsRequests,
            numberOfPhotosTotal = rawData.totalNumberOfPhotos,
            timelineLoadingTimes = timelineLoadingTimes
        )

    private fun average(values: List<Long>): Long? =
        if (values.isEmpty()) null else values.sum() / values.size

    private fun slowestAverage(values: List<Long>): Long? {
        if (values.isEmpty()) return null
        val count = ceil(values.size * TimelineInfo.SLOWEST_N_PERCENT).toInt().coerceAtLeast(1)
        return average(values.sortedDescending().take(count))
    }

    private fun connectionType(): String = when {
        networkUtils.hasActiveWifiConnection() -> "wifi"
        networkUtils.hasActiveConnectionOfType(ConnectivityManager.TYPE_MOBILE) -> "mobile"
        networkUtils.hasActiveNetworkConnection() -> "other"
        else -> "none"
    }
}
