/*
 * Static counters shared process-wide and visible to Java as static fields; each holds -1 until
 * assigned.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency

import kotlin.jvm.JvmStatic

class TimelineInconsistencyValuesHolder {
    companion object {

        @JvmStatic
        var searchResultsCount: Int = -1

        @JvmStatic
        var facetValuesSum: Int = -1

        @JvmStatic
        var facetKeysCount: Int = -1
    }

}
