/*
 * Forwards monitoring, error and duration events to AppMon only while the monitoring config
 * reports AppMon as enabled; otherwise each event is dropped silently.
 */
package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig

class CloudAppMonProxy(
    private val appMon: AppMon,
    private val monitoringConfig: MonitoringConfig
) {

    fun sendEvent(eventName: MonitoringEventName) {
        // The flag is read on every call, so a change takes effect for the next event without
        // recreating the proxy.
        if (monitoringConfig.isAppMonEnabled) {
            appMon.sendEvent(eventName)
        }
    }

    fun sendEvent(eventName: ErrorEventName) {
        if (monitoringConfig.isAppMonEnabled) {
            appMon.sendEvent(eventName)
        }
    }

    fun sendEvent(duration: SingleDurationEvent) {
        if (monitoringConfig.isAppMonEnabled) {
            appMon.sendEvent(duration)
        }
    }
}
