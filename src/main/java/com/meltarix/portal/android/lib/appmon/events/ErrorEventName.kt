package com.meltarix.portal.android.lib.appmon.events

/**
 * The name under which an error event is counted.
 */
data class ErrorEventName(val name: String)
