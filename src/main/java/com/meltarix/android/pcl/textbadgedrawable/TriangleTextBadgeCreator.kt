/*
 * Builds a square bitmap whose upper-right triangle is filled with a background color, with the
 * string resource text drawn over it at +45 degrees. The triangle is painted first, then the
 * inherited drawRotatedTextInCanvas draws text on top. Colors are passed as color values, not
 * resource ids.
 */
package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

class TriangleTextBadgeCreator(
    private val context: Context,
    @StringRes private val textRes: Int
) : TextBadgeCreator(context, textRes) {
    fun createTriangleTextBadgeBitmap(
        canvasSize: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt textColor: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(
            canvasSize, canvasSize,
            Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        paintTriangleBadgeInCanvas(canvas, backgroundColor)
        // Offset 0.25 with a positive angle anchors the text at (0.625, 0.375) of the width, e.g.
        // (100, 60) for 160 px, inside the triangle.
        drawRotatedTextInCanvas(
            canvas,
            45f,
            textColor,
            0.25f
        )
        return bitmap
    }

    private fun paintTriangleBadgeInCanvas(
        canvas: Canvas,
        @ColorInt color: Int
    ) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.color = color

        val trianglePath = Path()
        // From the origin the path runs to the bottom-right corner, then up to the top-right
        // corner; closing returns to the top-left.
        trianglePath.rLineTo(canvas.width.toFloat(), canvas.height.toFloat())
        trianglePath.rLineTo(0f, -canvas.height.toFloat())
        trianglePath.close()
        canvas.drawPath(trianglePath, paint)
    }
}
