package com.meltarix.portal.android.onlinestorage.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * This class wraps another [EdgeTreatment] and effectively offsets it towards the end of the bounds.
 * Imagine we have left-to-right texts, in this case the left side is considered the beginning, and the
 * right side the end.
 */
internal class OffsetFromEndTopEdgeTreatment(
    private val other: EdgeTreatment,
    private val offset: Float
) : EdgeTreatment() {
    /**
     * Center is length - offset, e.g. length 300 and offset 40 put it at 260, so the treatment
     * keeps a fixed distance from the end.
     */
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        other.getEdgePath(length, length - offset, interpolation, shapePath)
    }

}
