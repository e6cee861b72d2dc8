/*
 * Kinds of monitoring record; Jackson writes each constant as its value string rather than its
 * name.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonValue

@Keep
enum class Category(@get:JsonValue val value: String) {
    TIMELINE(value = "timelineInfo"),
    USAGE(value = "usage"),
    TIMELINE_INCONSISTENCY(value = "timelineInconsistency")
}
