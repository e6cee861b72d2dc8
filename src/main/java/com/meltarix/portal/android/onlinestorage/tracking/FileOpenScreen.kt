/*
 * Closed set of seven screen constants, with no fields or behaviour of their own.
 */
package com.meltarix.portal.android.onlinestorage.tracking

enum class FileOpenScreen {
    LIST,
    GALLERY,
    INTERNAL_SHARES,
    EXTERNAL_SHARES,
    TIMELINE,
    SEARCH,
    TARGET_OPERATION
}
