/*
 * Draws the cutout background with a circular hole near the top-right corner of its bounds.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Path
import androidx.annotation.ColorInt

internal class RightTopCutoutDrawable(
    private val radius: Float,
    private val marginRight: Float,
    private val marginTop: Float,
    @ColorInt private val backgroundColor: Int
) : CutoutDrawable(backgroundColor) {

    /**
     * The center lies marginTop below the top edge; it is computed lazily from bounds, once, on
     * first access.
     */
    override val clipCircle by lazy {
        Path().apply {
            addCircle(
                bounds.right - marginRight,
                bounds.top + marginTop,
                radius,
                Path.Direction.CCW
            )
        }
    }

    companion object {
        fun create(
            radius: Float,
            marginRight: Float,
            marginTop: Float,
            @ColorInt backgroundColor: Int
        ): CutoutDrawable {
            // The radius is added to both margins: radius 20 and marginTop 8 place the center 28
            // below the top.
            return RightTopCutoutDrawable(radius, marginRight + radius, marginTop + radius, backgroundColor)
        }
    }
}
