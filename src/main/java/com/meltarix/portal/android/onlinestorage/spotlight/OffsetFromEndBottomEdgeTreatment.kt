package com.meltarix.portal.android.onlinestorage.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * This class wraps another [EdgeTreatment] and draws it at a fixed [offset] instead of the given center.
 */
internal class OffsetFromEndBottomEdgeTreatment(
    private val other: EdgeTreatment,
    private val offset: Float
) : EdgeTreatment() {
    /**
     * Ignores the given center and always places the wrapped treatment at offset, measured from
     * the start of the edge.
     */
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        other.getEdgePath(length, offset, interpolation, shapePath)
    }

}
