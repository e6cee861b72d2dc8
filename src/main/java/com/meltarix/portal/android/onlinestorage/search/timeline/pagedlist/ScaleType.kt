/*
 * Lists three scale types; nothing here attaches any behavior to them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

enum class ScaleType {
    CENTER_INSIDE, FILL, TOP_LEFT
}
