package com.meltarix.portal.android.lib.appmon.events

/**
 * The name under which a monitoring event is counted.
 */
data class MonitoringEventName(val name: String)
