package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

/**
 * Hands the mail app's AppMon events on to AppMon while the APP_MON feature is enabled; the
 * feature is read on each call.
 */
class MailAppMonProxy(
    private val appMon: AppMon,
    private val featureManager: FeatureManager
) {

    private val isEnabled: Boolean
        get() = featureManager.isFeatureEnabled(FeatureEnum.APP_MON)

    fun sendEvent(eventName: MonitoringEventName) {
        if (isEnabled) {
            appMon.sendEvent(eventName)
        }
    }

    fun sendEvent(eventName: ErrorEventName) {
        if (isEnabled) {
            appMon.sendEvent(eventName)
        }
    }

    /**
     * The reason goes with the error as its extra property "reason".
     */
    fun sendEvent(eventName: ErrorEventName, reason: String) {
        if (isEnabled) {
            appMon.sendEvent(AppMonEvent.Error(eventName, mapOf(REASON to reason)))
        }
    }

    fun sendEvent(duration: SingleDurationEvent) {
        if (isEnabled) {
            appMon.sendEvent(duration)
        }
    }

    fun sendEvent(event: AppMonEvent) {
        if (isEnabled) {
            appMon.sendEvent(event)
        }
    }

    companion object {
        private const val REASON = "reason"
    }
}
