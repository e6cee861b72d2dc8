/*
 * Reports app foreground and background transitions to the account-independent Tracker by
 * combining lifecycle owner events with activity callbacks. Activity resumes feed a one-slot
 * replaying flow. On ON_RESUME a coroutine takes an activity from that flow, reports the app state
 * with the active tab label and may send the index pixel. ON_STOP clears the flow and reports the
 * move to the background.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.coroutine.IdleDispatchers
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * With this helper class, we detect following:
 *   1. If app is moved from foreground to background
 *   2. If app is moved from background to foreground
 */
@Suppress("TooManyFunctions")
class AppLifecycleTracker(private val tracker: Lazy<Tracker>) : LifecycleEventObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Holds the previous lifecycle event; it is written after handling, so onFirstActivityResumed
     * sees the event that came before the current ON_RESUME.
     */
    private var lastEvent: Lifecycle.Event? = null
    /**
     * Replays the most recently resumed activity to the coroutine waiting in
     * onFirstActivityResumed; it is emptied on ON_STOP and on activity stop, so a stopped activity
     * is not reported.
     */
    private val flow = MutableSharedFlow<Activity>(replay = 1)
    private val scope = CoroutineScope(IdleDispatchers.IO)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            flow.resetReplayCache()
            onLastActivityStopped()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            onFirstActivityResumed()
        }
        lastEvent = event
    }

    private fun onLastActivityStopped() {
        tracker.get().callAccountIndependentTracker(
            MailTrackerSections.APP_MOVED_TO_BACKGROUND
        )
    }

    private fun onFirstActivityResumed() {
        // E.g. ON_START then ON_RESUME sends the index pixel, while ON_PAUSE then ON_RESUME, a
        // resume without a stop, sends only the app state.
        val callIndexPixel = lastEvent != Lifecycle.Event.ON_PAUSE
        scope.launch {
            // Suspends until an activity is available, either the replayed one or the next one
            // emitted by onActivityResumed.
            val activity = flow.first()
            tracker.get().callAccountIndependentTracker(
                TrackerSection.APP_STATES,
                "uivariant=${ActiveTabDetectionHelper.getActiveTabLabel(activity)}"
            )
            if (callIndexPixel) {
                tracker.get().callIndexPixel(activity.applicationContext)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.v("onActivityStarted %s", activity.localClassName)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Timber.v("onActivityCreated %s", activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        // emit is a suspending call, so it runs on the IO scope rather than on the callback
        // thread.
        scope.launch {
            flow.emit(activity)
            Timber.v("onActivityResumed %s", activity.localClassName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.v("onActivityPaused %s", activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        scope.launch {
            flow.resetReplayCache()
        }
        Timber.v("onActivityStopped %s", activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Timber.v("onActivitySaveInstanceState %s", activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.v("onActivityDestroyed %s", activity.localClassName)
    }

}
