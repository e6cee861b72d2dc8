/*
 * Implements the app's crash manager on top of the Sentry client. register starts Sentry with the
 * configured URL and a custom client factory, and subscribes this object to send results.
 * onSuccess then stores the time of each delivered FATAL event in shared preferences, and
 * hasCrashedSince reads that time back. submitHandledCrash reports caught throwables as WARNING
 * events, but only when config enables it and the throttler allows it. addBreadcrumb turns the
 * app's own breadcrumb model into Sentry's, and deregister closes the client.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.meltarix.portal.android.lib.sentrythrottling.SentryThrottling
import com.meltarix.portal.android.lib.util.TimeHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Level
import com.meltarix.portal.trackingcrashes.Type
import io.sentry.Sentry
import io.sentry.connection.EventSendCallback
import io.sentry.event.Breadcrumb
import io.sentry.event.BreadcrumbBuilder
import io.sentry.event.Event
import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface
import timber.log.Timber

internal class SentryCrashManager(
    private val context: Context,
    private val timeHelper: TimeHelper,
    private val defaultSharedPreferences: SharedPreferences,
    private val sentryThrottling: SentryThrottling
) : CrashManager, EventSendCallback {

    override fun submitHandledCrash(throwable: Throwable, description: String?) {
        val handledCrashReportingEnabled = ComponentProvider.getApplicationComponent()
            .crashTrackingConfigBlock
            .isHandledCrashReportingEnabled

        if (handledCrashReportingEnabled) {
            // The description is passed as a string template, so a null description reaches the
            // throttler as "null". The result holds how many times this crash has been counted and
            // whether to send it now.
            val (handledCrashCount, shouldCapture) = sentryThrottling.captureEvent(throwable, "$description")
            if (shouldCapture) {
                val event = EventBuilder()
                    .withMessage(throwable.message)
                    .withLevel(Event.Level.WARNING)
                    .withTag("description", description)
                    .withExtra("handled_crash_description", description)
                    .withExtra("handled_crash_count", handledCrashCount)
                    .withSentryInterface(ExceptionInterface(throwable))

                Sentry.capture(event)
            }
        }
    }

    override fun register() {
        Timber.i("Registering Sentry")
        // The callback added here is what triggers onSuccess; without it the last-crash time is
        // never written.
        Sentry.init(
                ComponentProvider.getApplicationComponent()
                        .crashTrackingConfigBlock
                        .crashTrackingUrl,
                CustomSentryClientFactory(context)
        ).addEventSendCallback(this)
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceIdentifier(): String? {
        // Settings.Secure.getString can return null, and the caller receives that unchanged.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun hasCrashedSince(timeInMillis: Long): Boolean {
        // A missing value reads as 0, so with no recorded crash the result is false for any window
        // shorter than the current time. Example: now 1,000,000 and timeInMillis 60,000 give a
        // threshold of 940,000; a stored 950,000 returns true, and 930,000 returns false.
        val lastCrashManagerCrashTime = defaultSharedPreferences.getLong(PREF_LAST_CRASH_TIME, 0)
        return lastCrashManagerCrashTime > timeHelper.currentTimeMillis - timeInMillis
    }

    override fun deregister() {
        Timber.i("Deregister SentryCrashManager")
        Sentry.close()
    }

    override fun addBreadcrumb(breadcrumb: GenericBreadcrumb) {
        val sentryBreadcrumb = BreadcrumbBuilder()
            .setTimestamp(breadcrumb.timestamp)
            .setLevel(mapGenericToSentryLevel(breadcrumb.level))
            .setType(mapGenericToSentryType(breadcrumb.type))
            .setMessage(breadcrumb.message)
            .setCategory(breadcrumb.category)
            .setData(breadcrumb.data)
            .build()

        Timber.i(
            "Record genericBreadcrumb %s - %s",
            sentryBreadcrumb.category,
            sentryBreadcrumb.message
        )
        // Recorded on the current Sentry context, so it travels with events captured later from
        // that context.
        Sentry.getContext().recordBreadcrumb(sentryBreadcrumb)
    }

    /**
     * The when is exhaustive over the enum, so adding a Type value stops compilation until it is
     * mapped here; the same holds for the level mapping below.
     */
    private fun mapGenericToSentryType(type: Type): Breadcrumb.Type {
        return when (type) {
            Type.HTTP -> Breadcrumb.Type.HTTP
            Type.NAVIGATION -> Breadcrumb.Type.NAVIGATION
            Type.USER -> Breadcrumb.Type.USER
            Type.DEFAULT -> Breadcrumb.Type.DEFAULT
        }
    }

    private fun mapGenericToSentryLevel(level: Level): Breadcrumb.Level {
        return when (level) {
            Level.INFO -> Breadcrumb.Level.INFO
            Level.WARNING -> Breadcrumb.Level.WARNING
            Level.ERROR -> Breadcrumb.Level.ERROR
            Level.CRITICAL -> Breadcrumb.Level.CRITICAL
            Level.DEBUG -> Breadcrumb.Level.DEBUG
        }
    }

    override fun onSuccess(event: Event) {
        // Only delivered events at FATAL level update the timestamp. Handled crashes are sent as
        // WARNING, so they never count toward hasCrashedSince.
        if (event.level == Event.Level.FATAL) {
            defaultSharedPreferences
                .edit()
                .putLong(PREF_LAST_CRASH_TIME, System.currentTimeMillis())
                .apply()
        }
    }

    override fun onFailure(event: Event, exception: Exception) {
    }

    companion object {
        /**
         * Shared-preferences key written by onSuccess and read by hasCrashedSince.
         */
        private const val PREF_LAST_CRASH_TIME = "preference_crash_manager_last_crash_time"
    }
}
