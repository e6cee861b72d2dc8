package com.meltarix.portal.android.onlinestorage.search.timeline

/**
 * What the timeline last synced against: the creation time of the newest resource (the sync
 * point), the eTag of that answer (for the next conditional request) and the number of hits.
 */
data class TimelineSyncData(
    val syncPoint: Long,
    val eTag: String?,
    val hitCount: Int
)
