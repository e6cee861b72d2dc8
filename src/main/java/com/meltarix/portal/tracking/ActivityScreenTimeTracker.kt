/*
 * Measures how long each activity stays in the foreground and reports that time. On resume it
 * starts a TimeTracker timer keyed by the lowercased activity class name. On pause or destroy it
 * ends that timer and sends the duration to the account-independent Tracker and, as a duration
 * event, to app monitoring. Both steps need the SCREEN_TIME_ANALYTICS feature and the opt-in value
 * computed at construction.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.util.TimeTracker
import dagger.Lazy
import java.util.Locale

class ActivityScreenTimeTracker(
    private val featureManager: FeatureManager,
    private val timeTracker: TimeTracker,
    private val tracker: Lazy<Tracker>,
    private val appMon: MailAppMonProxy,
    private val consentStorage: ConsentStatusProvider,
    preferences: Preferences,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Evaluated once when the tracker is built: false with no accounts, otherwise true only if
     * every account has all screen-time tracking consent flags opted in; later account or consent
     * changes do not update it.
     */
    private val allAccountsOptedIn = run {
        if (preferences.accounts.isEmpty()) {
            false
        } else {
            preferences.accounts.all {
                consentStorage.areAllFlagsOptedIn(
                    it.uuid,
                    *TracoUserConsentStorage.activityScreenTimeTrackingFlags
                )
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityPaused(activity: Activity) {
        // A configuration change pauses and resumes the activity, and both callbacks skip it, so
        // one timer keeps running across a rotation instead of being split.
        if (!activity.isChangingConfigurations) {
            getActivityName(activity)?.let { sendTrackedScreenTime(it) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        getActivityName(activity)?.let { activityName ->
            if (!activity.isChangingConfigurations &&
                featureManager.isFeatureEnabled(FeatureEnum.SCREEN_TIME_ANALYTICS) &&
                allAccountsOptedIn
            ) {
                timeTracker.trackStart(activityName)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        getActivityName(activity)?.let { sendTrackedScreenTime(it) }
    }

    private fun sendTrackedScreenTime(activityName: String) {
        if (featureManager.isFeatureEnabled(FeatureEnum.SCREEN_TIME_ANALYTICS) && allAccountsOptedIn) {
            val duration = timeTracker.trackEnd(activityName)
            // Only positive durations are reported, so a zero result sends nothing to either the
            // tracker or app monitoring.
            if (duration > 0) {
                tracker.get().callAccountIndependentTracker(
                    MailTrackerSections.ACTIVITY_SCREEN_TIME,
                    "duration=$duration&activity=$activityName"
                )
                val eventName = String.format("activity_screentime_%s", activityName)
                val appMonEvent = SingleDurationEvent(eventName, duration)
                appMon.sendEvent(appMonEvent)
            }
        }
    }

    /**
     * E.g. HostActivity becomes "hostactivity", giving the event
     * "activity_screentime_hostactivity"; a class with no simple name yields null and is never
     * timed.
     */
    private fun getActivityName(activity: Activity): String? {
        return activity::class.simpleName?.lowercase(Locale.getDefault())
    }
}
