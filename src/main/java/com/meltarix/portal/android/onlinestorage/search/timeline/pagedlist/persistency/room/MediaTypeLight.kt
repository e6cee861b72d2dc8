/*
 * Maps a MIME type to a coarse media category and to the integer code stored for it. A null or
 * unmatched MIME type falls back to UNKNOWN, and so does an unknown code.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency.room

enum class MediaTypeLight(val mimeType: String, val intValue: Int) {
    UNKNOWN("*/*", 0), IMAGE("image/*", 1), VIDEO("video/*", 2), ;

    companion object {
        fun fromMimeType(mimeType: String?): MediaTypeLight {
            return when {
                mimeType == null -> UNKNOWN
                mimeType.startsWith("image/") -> IMAGE
                mimeType.startsWith("video/") -> VIDEO
                else -> UNKNOWN
            }
        }

        /**
         * This searches the three constants in order, so 2 gives VIDEO and 7 gives UNKNOWN.
         */
        fun fromIntValue(intValue: Int): MediaTypeLight {
            return values().firstOrNull { it.intValue == intValue } ?: UNKNOWN
        }
    }
}
