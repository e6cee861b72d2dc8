package com.meltarix.portal.android.onlinestorage.advertising.pcl

/**
 * Enum that describes the (cocos) locations in the app that we currently use to display PCL on.
 */
enum class PclLocation(val locationName: String) {
    /**
     * The locationName strings are the values used outside the app, so renaming a constant is safe
     * but changing these strings is not.
     */
    RESOURCE_LIST("resource_list"),
    TIMELINE("timeline")
}
