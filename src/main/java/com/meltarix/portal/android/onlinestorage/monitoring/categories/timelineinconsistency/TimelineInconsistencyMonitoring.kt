/*
 * Records a timeline inconsistency as a monitoring log entry and schedules its upload. track
 * returns at once when monitoring is disabled; otherwise it builds a context from the device class
 * string resource and the inconsistency, stores it under the TIMELINE_INCONSISTENCY category, then
 * enqueues the log worker, all on the caller's thread.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency

import android.content.Context

import com.fasterxml.jackson.core.JsonProcessingException
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker
import com.meltarix.portal.android.onlinestorage.monitoring.context.Category
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider

import timber.log.Timber

class TimelineInconsistencyMonitoring(
    private val applicationContext: Context,
    private val monitoringContextProvider: MonitoringContextProvider,
    private val monitoringConfig: MonitoringConfig,
    private val monitoringLogStore: MonitoringLogStore
) {
    fun track(inconsistency: TimelineInconsistency) {
        if (!monitoringConfig.isMonitoringEnabled) {
            return
        }
        val context = monitoringContextProvider.getContextBuilder(
            applicationContext.getString(R.string.cloud_device_class),
            inconsistency
        ).build()

        // Only JsonProcessingException is caught, reported as a handled crash and logged; any
        // other exception from the store or the enqueue reaches the caller.
        try {
            val monitoringId = monitoringLogStore.add(context, Category.TIMELINE_INCONSISTENCY)
            // Reached only after add returns, so a failed add schedules no upload.
            MonitoringLogWorker.Enqueuer(applicationContext).enqueue()
            Timber.i("Just created a monitoring of timelineInconsistency: $monitoringId")
        } catch (exception: JsonProcessingException) {
            CrashInfo.submitHandledCrash(exception)
            Timber.e(exception, "timeline inconsistency monitoring creation failed")
        }
    }
}
