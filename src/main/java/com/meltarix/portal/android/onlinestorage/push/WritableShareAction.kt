/*
 * Writable-share actions and their string values; only upload exists.
 */
package com.meltarix.portal.android.onlinestorage.push

enum class WritableShareAction(val value: String) {
    UPLOAD("UPLOAD")
}
