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
            // Only the external variants are returned here; the internal types are never produced
            // by this factory.
            return if (isContainer) {
                EXTERNAL_DIRECTORY
            } else {
                EXTERNAL_FILE
            }
        }
    }
}
