/*
 * Draws the cutout background with a circular hole near the bottom-right corner of its bounds.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Path
import androidx.annotation.ColorInt

internal class RightBottomCutoutDrawable(
    private val radius: Float,
    private val marginRight: Float,
    private val marginBottom: Float,
    @ColorInt private val backgroundColor: Int
) : CutoutDrawable(backgroundColor) {

    /**
     * Built lazily from bounds on first access, so later changes to the bounds never move the
     * circle.
     */
    override val clipCircle by lazy {
        Path().apply {
            addCircle(
                bounds.right - marginRight,
                bounds.bottom - marginBottom,
                radius,
                Path.Direction.CCW
            )
        }
    }

    companion object {
        fun create(
            radius: Float,
            marginRight: Float,
            marginBottom: Float,
            @ColorInt backgroundColor: Int
        ): RightBottomCutoutDrawable {
            // Adds the radius to each margin so the margins reach the circle's edge: radius 20 and
            // margin 16 put the center 36 in from that edge.
            return RightBottomCutoutDrawable(radius, marginRight + radius, marginBottom + radius, backgroundColor)
        }
    }
}
