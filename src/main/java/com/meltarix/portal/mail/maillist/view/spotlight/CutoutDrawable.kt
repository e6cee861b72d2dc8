package com.meltarix.portal.mail.maillist.view.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable

import com.meltarix.portal.android.lib.util.DeviceUtils

/**
 * Custom drawable to have a cutout area in it. This drawable is used have a spot light on the top right corner
 * to highlight the Expand feature.
 */
class CutoutDrawable(private val radius: Float,
                     private val horizontalMargin: Float,
                     private val marginTop: Float,
                     private val backgroundColor : Int) : Drawable() {

    /**
     * The circle is built on first use from the bounds at that moment, so later bounds changes do
     * not move it; the drawable must have its bounds set before the first draw.
     */
    private val clipCircle: Path by lazy {
        Path().apply {
            addCircle(
                bounds.right - horizontalMargin,
                bounds.top + marginTop,
                radius,
                Path.Direction.CCW
            )
        }
    }

    override fun draw(canvas: Canvas) {
        // DIFFERENCE keeps everything outside the circle, so the scrim fills the canvas and the
        // circle stays transparent.
        canvas.clipPath(clipCircle, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }

    /**
     * Alpha and color filters are ignored; the scrim color is drawn as given.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * Creates an instance of [CutoutDrawable] with the given [radius], [horizontalMargin], [marginTop] and [backgroundColor].
         */
        fun create(radius: Float, horizontalMargin: Float, marginTop: Float, context : Context, backgroundColor : Int): CutoutDrawable {
            // The margins are measured to the circle's center, so the radius is added to each. For
            // example, dp values of 20 radius and 10 margin give a center 30dp in from the right
            // edge.
            val radiusInPx = DeviceUtils.dpToPx(context, radius).toFloat()
            return CutoutDrawable(
                radiusInPx,
                horizontalMargin = DeviceUtils.dpToPx(context, horizontalMargin) + radiusInPx,
                marginTop = DeviceUtils.dpToPx(context, marginTop) + radiusInPx,
                backgroundColor
            )
        }
    }
}
