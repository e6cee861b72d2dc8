/*
 * Three kinds of event that the backend can send. Monitoring and Error carry a name and an
 * increment that defaults to 1. @JvmOverloads gives Java callers constructors that leave out the
 * defaulted parameters.
 */
package com.meltarix.portal.android.lib.appmon.events

sealed class AppMonEvent {
    data class Monitoring @JvmOverloads constructor(val event: MonitoringEventName, val extraProperties: Map<String, String> = emptyMap(), val increment: Int = 1): AppMonEvent()
    data class Error @JvmOverloads constructor(val error: ErrorEventName, val extraProperties: Map<String, String> = emptyMap(), val increment: Int = 1): AppMonEvent()
    data class Measurement @JvmOverloads constructor(val durations: Map<String, Long>, val extraProperties: Map<String, String> = emptyMap()): AppMonEvent()

    /**
     * Declared in the base class body, so the data classes' equals, hashCode and toString ignore
     * it.
     */
    internal var id: String = ""

}
