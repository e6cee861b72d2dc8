/*
 * Records app usage events as monitoring log entries off the calling thread. trackUsage runs its
 * work in a Completable on the io scheduler: when monitoring is enabled it builds a context from
 * the device class resource and a UsageInfo, stores it under the USAGE category and enqueues the
 * log worker. The call returns immediately, and success or any thrown error is only logged.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage

import android.annotation.SuppressLint
import android.content.Context

import com.fasterxml.jackson.annotation.JsonValue
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker
import com.meltarix.portal.android.onlinestorage.monitoring.context.Category
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider

import dagger.Reusable

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

@Reusable
class UsageMonitoring(
    private val applicationContext: Context,
    private val monitoringContextProvider: MonitoringContextProvider,
    private val monitoringConfig: MonitoringConfig,
    private val monitoringLogStore: MonitoringLogStore
) {
    /**
     * The Disposable from subscribe is dropped, so a started write cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    fun trackUsage(location: Location) {
        // The monitoring log is written on the io scheduler.
        Completable.fromAction {
            // Checked inside the action, so with monitoring disabled the Completable still
            // completes and logs success.
            if (monitoringConfig.isMonitoringEnabled) {
                val usageInfo = UsageInfo(location = location)
                val context =
                    monitoringContextProvider.getContextBuilder(applicationContext.getString(R.string.cloud_device_class), usageInfo)
                        .build()
                val monitoringId = monitoringLogStore.add(context, Category.USAGE)
                MonitoringLogWorker.Enqueuer(applicationContext).enqueue()
                Timber.i("Just created a monitoring of usage: $monitoringId")
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({
                Timber.i("usage monitoring creation succeeded")
            }, { throwable: Throwable ->
                Timber.e(throwable, "usage monitoring creation failed")
            })
    }

    /**
     * JSON gets the value, not the enum name, e.g. APPLICATION_VISIBLE becomes ApplicationVisible.
     */
    enum class Location(@get:JsonValue val value: String) {
        BACKUP("Backup"),
        APPLICATION_VISIBLE("ApplicationVisible")
    }
}
