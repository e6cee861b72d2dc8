/*
 * Base for badge creators: resolves one string resource at construction and draws it rotated onto
 * a subclass's canvas. drawRotatedTextInCanvas places an anchor from the relative offset and
 * rotation sign, and starts at bold sans-serif a quarter of the canvas width. It shrinks the font
 * in 2-pixel steps until the text fits, then draws centred on the anchor in a rotated, restored
 * canvas state.
 */
package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.annotation.StringRes
import kotlin.math.abs
import kotlin.math.max

abstract class TextBadgeCreator(
    context: Context,
    @StringRes private val textRes: Int
) {
    private val text: String = context.getString(textRes)

    open fun drawRotatedTextInCanvas(
        canvas: Canvas,
        rotationAngle: Float,
        textColor: Int,
        relativeOffsetFromCenter: Float
    ) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)

        paint.textSize = 0.25f * canvas.width

        paint.color = textColor

        val textX = (1 + relativeOffsetFromCenter) * canvas.width / 2
        val textY: Float
        // Positive angles move the anchor up-right of centre, others down-right. For width 200 and
        // offset 0.25, x is 125 and y is 75 or 125.
        textY = if (rotationAngle > 0) {
            (1 - relativeOffsetFromCenter) * canvas.width / 2
        } else {
            (1 + relativeOffsetFromCenter) * canvas.width / 2
        }
        var textWidth = getTextWidthFor(paint, text)
        // Offset 0.25 allows 0.7 of the width, 140 px on a 200 px canvas; the fraction never drops
        // below 0.1.
        val maxTextWidth = max(0.1, 0.95 - abs(relativeOffsetFromCenter))
        while (textWidth > canvas.width * maxTextWidth) {
            paint.textSize = paint.textSize - 2
            textWidth = getTextWidthFor(paint, text)
        }
        // Saving and restoring confines the rotation to this text, leaving the canvas matrix
        // unchanged for later drawing.
        canvas.save()
        canvas.rotate(rotationAngle, textX, textY)
        // Subtracting half the measured width centres the text on the anchor; textY is the
        // baseline.
        canvas.drawText(text, textX - (textWidth / 2), textY, paint)
        canvas.restore()
    }

    private fun getTextWidthFor(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.right - bounds.left
    }
}
