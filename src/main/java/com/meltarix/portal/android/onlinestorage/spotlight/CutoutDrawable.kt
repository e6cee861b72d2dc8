package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Generic [Drawable] class to draw a background with a cutout. The cutout is figured using [clipCircle].
 * It fills the area outside the cutout with [backgroundColor].
 *
 * You can specify the circle by overriding [clipCircle].
 */
@Suppress("DeprecatedCallableAddReplaceWith")
abstract class CutoutDrawable(@ColorInt private val backgroundColor: Int) : Drawable() {

    /**
     * Clipping with DIFFERENCE before filling leaves the circle untouched, so only the area around
     * it is painted.
     */
    override fun draw(canvas: Canvas) {
        canvas.clipPath(clipCircle, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }

    /**
     * Read on every draw; subclasses build it from bounds, so bounds must be set before the first
     * draw.
     */
    abstract val clipCircle: Path

    /**
     * TRANSLUCENT because the cutout lets whatever is underneath show through.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        // not required
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // not required
    }

}
