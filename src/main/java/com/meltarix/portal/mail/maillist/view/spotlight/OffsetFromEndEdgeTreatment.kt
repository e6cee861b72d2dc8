package com.meltarix.portal.mail.maillist.view.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Custom [EdgeTreatment] that applies [other] centered at [offset] from the end of the edge.
 */
class OffsetFromEndEdgeTreatment(
    private val other: EdgeTreatment,
    private val offset: Float
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // The incoming center is ignored; the wrapped treatment is centered at length − offset.
        other.getEdgePath(length, length - offset, interpolation, shapePath)
    }
}
