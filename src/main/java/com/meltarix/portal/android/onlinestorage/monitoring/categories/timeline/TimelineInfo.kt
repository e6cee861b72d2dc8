package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data structure containing the data that should be reported in the Timeline Monitoring.
 *
 * @param averageLowResThumbLoadTime                Average loading time of a (small) thumbnail.
 * @param averageHighResThumbLoadTime               Average loading time of a (bigger) thumbnail.
 * @param slowestLowResThumbLoadTime                Loading time measured for the slowest (small) thumbnails.
 * @param slowestHighResThumbLoadTime               Loading time measured for the slowest (bigger) thumbnails.
 * @param averageLowResThumbRequestTime             Average request time until a (small) thumbnail arrives.
 * @param averageHighResThumbRequestTime            Average request time until a (bigger) thumbnail arrives.
 * @param slowestLowResThumbRequestTime             Request time measured for the slowest (small) thumbnails.
 * @param slowestHighResThumbRequestTime            Request time measured for the slowest (bigger) thumbnails.
 * @param numberTimesFastScrollUsed                 Number of times the "fast scroll" was used.
 * @param numberOfPagesLoaded                       Number of pages loaded
 * @param networkConnectionType                     Connection type used during the loading of the thumbnails
 * @param numberOfLowResThumbnailsRequests          Number of requests for (small) thumbnails
 * @param numberOfHighResThumbnailsRequests         Number of requests for (bigger) thumbnails
 * @param numberOfPhotosTotal                       Number of Photos in total
 * @param timelineLoadingTimes                      Measured loading times of the timeline.
 */
@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
data class TimelineInfo(
    @get:JsonProperty("averageLowResThumbLoadTime") val averageLowResThumbLoadTime: Long?,
    @get:JsonProperty("averageHighResThumbLoadTime") val averageHighResThumbLoadTime: Long?,
    @get:JsonProperty("slowestLowResThumbLoadTime") val slowestLowResThumbLoadTime: Long?,
    @get:JsonProperty("slowestHighResThumbLoadTime") val slowestHighResThumbLoadTime: Long?,
    @get:JsonProperty("averageLowResThumbRequestTime") val averageLowResThumbRequestTime: Long?,
    @get:JsonProperty("averageHighResThumbRequestTime") val averageHighResThumbRequestTime: Long?,
    @get:JsonProperty("slowestLowResThumbRequestTime") val slowestLowResThumbRequestTime: Long?,
    @get:JsonProperty("slowestHighResThumbRequestTime") val slowestHighResThumbRequestTime: Long?,
    @get:JsonProperty("numberTimesFastScrollUsed") val numberTimesFastScrollUsed: Int,
    @get:JsonProperty("numberOfPagesLoaded") val numberOfPagesLoaded: Int,
    @get:JsonProperty("networkConnectionType") val networkConnectionType: String,
    @get:JsonProperty("numberOfLowResThumbnailsRequests") val numberOfLowResThumbnailsRequests: Int,
    @get:JsonProperty("numberOfHighResThumbnailsRequests") val numberOfHighResThumbnailsRequests: Int,
    @get:JsonProperty("numberOfPhotosTotal") val numberOfPhotosTotal: Int?,
    @get:JsonProperty("timelineLoadingTimes") val timelineLoadingTimes: Map<String, Long>
) {
    /**
     * Because the class uses JsonInclude NON_NULL, a null average, slowest time or photo total is
     * left out of the JSON entirely rather than written as null. The counters, the connection type
     * and the loading-times map are non-null and are always present.
     */
    companion object {
        /**
         * This is a fraction, not a percentage number: 0.03 means 3 percent. Applied to 200
         * measurements it gives 0.03 × 200 = 6 values. Changing it to 3 would mean 300 percent.
         */
        const val SLOWEST_N_PERCENT = 0.03
    }
}
