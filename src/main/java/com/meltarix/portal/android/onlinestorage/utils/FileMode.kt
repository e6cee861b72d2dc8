package com.meltarix.portal.android.onlinestorage.utils

/**
 * Why a file is being opened: to view it, to hand it back to the app that asked for a file, or to
 * share it with another app.
 */
enum class FileMode {
    MODE_VIEW,
    MODE_TARGET_FILE,
    MODE_SHARE
}
