/*
 * Media type choices for timeline searches; buildTimelineQuery adds no type filter for ALL.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

enum class SearchMediaType(val value: String) {

    PHOTOS("I"),
    VIDEOS("V"),
    ALL("")
}
