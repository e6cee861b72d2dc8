/*
 * Builds and stores a timeline monitoring record, but only when monitoring is enabled. Raw
 * timeline data and the tracker's loading times are converted into a report, wrapped with
 * device-class context, and persisted under the timeline category, after which a
 * MonitoringLogWorker enqueue is requested. A JsonProcessingException raised while persisting is
 * reported as a handled crash and logged rather than propagated.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline

import android.content.Context
import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker
import com.meltarix.portal.android.onlinestorage.monitoring.context.Category
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.TimeLineLoadingTimeTracker
import timber.log.Timber

class TimelineMonitoring(
    private val applicationContext: Context,
    private val monitoringContextProvider: MonitoringContextProvider,
    private val monitoringConfig: MonitoringConfig,
    private val monitoringLogStore: MonitoringLogStore,
    private val timelineRawDataToInfoConverter: TimelineRawDataToInfoConverter,
    private val timeLineLoadingTimeTracker: TimeLineLoadingTimeTracker
) {

    /**
     * Tracks the given Timeline data together with the timeline loading times,
     * if monitoring is enabled.
     */
    fun trackTimeline(timelineMonitoringRawData: TimelineMonitoringRawData) {
        // When monitoring is disabled, nothing is converted, stored or enqueued.
        if (monitoringConfig.isMonitoringEnabled) {
            val deviceClass = applicationContext.getString(R.string.cloud_device_class)
            // Loading times are read from the tracker at call time, so they hold whatever it has
            // collected so far.
            val data = timelineRawDataToInfoConverter.convert(
                timelineMonitoringRawData,
                timeLineLoadingTimeTracker.timelineLoadingTimes
            )
            val monitoringData = monitoringContextProvider
                .getContextBuilder(deviceClass, data)
                .build()
            try {
                val persistedMonitoringData =
                    monitoringLogStore.add(monitoringData, Category.TIMELINE)
                // This runs only after add returns, so a failed add skips both the enqueue and the
                // info log.
                MonitoringLogWorker.Enqueuer(applicationContext).enqueue()
                Timber.i("Just created a monitoring of timeline: $persistedMonitoringData")
            } catch (e: JsonProcessingException) {
                // Only JsonProcessingException is caught; any other exception reaches the caller.
                CrashInfo.submitHandledCrash(e)
                Timber.e(e, "Timeline monitoring creation failed")
            }
        }
    }
}
