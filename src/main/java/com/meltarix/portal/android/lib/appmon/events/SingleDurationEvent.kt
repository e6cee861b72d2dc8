/*
 * Pairs a single duration name with its value.
 */
package com.meltarix.portal.android.lib.appmon.events

data class SingleDurationEvent(val name: String, val value: Long)
