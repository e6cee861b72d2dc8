/*
 * Classifies a MIME type into image, video or unknown by its prefix, and each category carries a
 * wildcard pattern.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

enum class MediaTypeLight(val mimeType: String) {
    IMAGE("image/*"),
    VIDEO("video/*"),
    UNKNOWN("*/*");

    companion object {

        fun fromMimeType(mimeType: String?): MediaTypeLight {
            return when {
                mimeType == null -> UNKNOWN
                // Matching is case-sensitive, so null or any other prefix yields UNKNOWN.
                mimeType.startsWith("image/") -> IMAGE
                mimeType.startsWith("video/") -> VIDEO
                else -> UNKNOWN
            }
        }
    }
}
