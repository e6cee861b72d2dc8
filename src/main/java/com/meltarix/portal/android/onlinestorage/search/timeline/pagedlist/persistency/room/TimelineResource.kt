/*
 * Resource columns embedded in a timeline row, with ids stored as longs and the media type as an
 * integer code.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

data class TimelineResource(
    val resourceId: Long,
    val name: String,
    var mimeType: Int,
    val eTag: String,
    val thumbnailUri: String?,
    val creationMillis: Long,
    val parentResourceId: Long,
    val description: String?
)
