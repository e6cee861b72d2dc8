package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

/**
 * Wrapper class that changes the way a drawable is draw.
 *
 * Normal compound drawables are vertically centered on the height of the text. This class will
 * allow to align the drawable to the top of the text.
 */
internal class GravityCompoundDrawable(private val drawable: Drawable) : Drawable() {
    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getOpacity() = drawable.opacity

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun draw(canvas: Canvas) {
        // Shifts up by half the canvas height and back down by half the icon height, so with a
        // 100px canvas and a 24px icon the icon moves up 50 - 12 = 38px.
        val top = (canvas.height / 2)
        val bottom = (this.drawable.intrinsicHeight / 2)
        // The shift is undone by restore() so that later drawing on the same canvas stays in
        // place.
        canvas.save()
        canvas.translate(0f, (-top + bottom).toFloat())

        this.drawable.draw(canvas)
        canvas.restore()
    }
}
