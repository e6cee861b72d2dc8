/*
 * Selects a timeline's data source: search timelines are in-memory, regular ones persisted.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

enum class TimelineType {
    TIMELINE_REGULAR,
    TIMELINE_SEARCH
}
