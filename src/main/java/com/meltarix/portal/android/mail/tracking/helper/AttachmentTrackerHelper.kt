package com.meltarix.portal.android.mail.tracking.helper

object AttachmentTrackerHelper {

    const val MEBIBYTE = 1 shl 20

    private val TRACKED_ATTACHMENT_SIZES =
        sortedSetOf<Number>(
            0L, 1L, 2L, 5L, 10L, 20L, 25L, 50L, 100L, 200L, 500L, 1_000L, 2_000L, 5_000L, 10_000L, 20_000L,
        )

    /**
     * Attachment sizes are grouped in buckets; this returns the lowest
     * bucket (in mebibytes) the attachment would fall into.
     */
    @JvmStatic
    fun clusterAttachmentSize(bytes: Number): String {
        // Integer division truncates toward zero, so 3.5 MiB (3,670,016 bytes) gives 3, which
        // floor maps to bucket 2.
        val megabytes = bytes.toLong() / MEBIBYTE
        // Negative sizes have no floor in the set, so they fall back to bucket 0.
        val lowestBucket = TRACKED_ATTACHMENT_SIZES.floor(megabytes) ?: 0L
        return "attachmentsize=$lowestBucket"
    }
}
