/*
 * Fills its bounds with the background colour everywhere except a rounded rectangle at the given
 * coordinates, which stays unpainted so whatever lies beneath shows through. The cutout path is
 * built once, on first draw, and reused on every later draw. Alpha and colour filter calls are
 * ignored, and the drawable reports itself as translucent.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable

/**
 * Custom drawable class to have a rounded rectangle cutout area.
 */
class CutoutRoundRectDrawable(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val context: Context,
    private val backgroundColor: Int
) : Drawable() {

    /**
     * The rectangle uses the constructor's absolute canvas coordinates rather than the drawable's
     * bounds, so the cutout stays put if the bounds change.
     */
    private val clipRadius: Path by lazy {
        Path().apply {
            // The radius is applied as is, with no density scaling, so corners are the same pixel
            // size on every screen.
            val cornerRadius = 50f
            // Holds an x and y radius per corner, in the order addRoundRect expects; all eight
            // values are equal, which gives circular corners.
            val radius = floatArrayOf(
                cornerRadius, cornerRadius, // Top Left Radius
                cornerRadius, cornerRadius, // Top Right Radius
                cornerRadius, cornerRadius, // Bottom Right Radius
                cornerRadius, cornerRadius  // Bottom Left Radius
            )

            addRoundRect(
                left,
                top,
                right,
                bottom,
                radius,
                Path.Direction.CW
            )
        }
    }

    override fun draw(canvas: Canvas) {
        // A DIFFERENCE clip excludes the path's interior, so the following drawColor paints only
        // outside the rounded rectangle.
        canvas.clipPath(clipRadius, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        fun createRoundedRectangle(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            context: Context,
            backgroundColor: Int
        ): CutoutRoundRectDrawable {
            return CutoutRoundRectDrawable(left, top, right, bottom, context, backgroundColor)
        }
    }
}
