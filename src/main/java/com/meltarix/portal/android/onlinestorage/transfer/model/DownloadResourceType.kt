package com.meltarix.portal.android.onlinestorage.transfer.model

/**
 * Describes type of resource for a download.
 * Possible types are internal or external file or directory.
 */
enum class DownloadResourceType(val value: Int) {
    INTERNAL_FILE(0),
    INTERNAL_DIRECTORY(1),
    EXTERNAL_FILE(2),
    EXTERNAL_DIRECTORY(3);

    companion object {
        @JvmStatic
        fun fromProperties(isContainer: Boolean): DownloadResourceType {
            // Only the internal variants are returned here; the queue rows are built for the
            // account's own resources.
            return if (isContainer) {
                INTERNAL_DIRECTORY
            } else {
                INTERNAL_FILE
            }
        }
    }
}
