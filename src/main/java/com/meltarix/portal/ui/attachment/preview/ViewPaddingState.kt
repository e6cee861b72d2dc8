package com.meltarix.portal.ui.attachment.preview

/**
 * Snapshot of a view's absolute and relative padding values.
 */
internal data class ViewPaddingState(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val start: Int,
    val end: Int,
)
