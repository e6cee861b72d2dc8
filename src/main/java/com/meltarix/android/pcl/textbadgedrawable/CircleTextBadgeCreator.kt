/*
 * Builds a square bitmap with a filled quarter circle in its top-left corner and the string
 * resource text drawn over it at -45 degrees, wrapped as a BitmapDrawable. createBigTeaserImage
 * fixes the radius fraction at 1 and text offset at 0. getCircularTextBadgeBitmap paints the
 * sector first and then calls the inherited drawRotatedTextInCanvas, so text lies on top. Colors
 * arrive as resource ids and are resolved through ContextCompat.
 */
package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class CircleTextBadgeCreator(
    private val context: Context,
    @StringRes private val textRes: Int,
    @DrawableRes private val defaultBgImageRes: Int,
    @ColorRes private val circleBgColor: Int,
    @ColorRes private val circleTextColor: Int,
    @DrawableRes private val defaultIconRes: Int
) : TextBadgeCreator(context, textRes) {
    fun createBigTeaserImage(resources: Resources, imageSize: Int): BitmapDrawable {
        // A radius fraction of 1 makes the radius equal the bitmap width, so the arc reaches the
        // top-right and bottom-left corners. Offset 0 anchors the text at the centre, e.g. (100,
        // 100) for size 200.
        val circularTextBadgeBitmap = getCircularTextBadgeBitmap(imageSize, 1f, 0.0f)
        return BitmapDrawable(resources, circularTextBadgeBitmap)
    }

    private fun getCircularTextBadgeBitmap(
        canvasSize: Int,
        circleRadiusPercent: Float,
        relativeOffsetFromCenter: Float
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(
            canvasSize, canvasSize,
            Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(bitmap)
        paintCircleSectorInCanvas(
            canvas,
            getColor(circleBgColor),
            bitmap.width * circleRadiusPercent
        )
        drawRotatedTextInCanvas(
            canvas,
            -45f,
            getColor(circleTextColor),
            relativeOffsetFromCenter
        )
        return bitmap
    }

    private fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    private fun paintCircleSectorInCanvas(canvas: Canvas, color: Int, circleRadius: Float) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        val rect = RectF()
        // Sets left, top, right and bottom to -r, -r, r, r: the circle's centre is the canvas
        // origin at the top-left corner.
        rect[-circleRadius, -circleRadius, circleRadius] = circleRadius
        // Angles start at the positive x axis and run clockwise. Sweeping 0 to 90 with useCenter
        // true fills the quarter that lies inside the canvas.
        canvas.drawArc(rect, 0f, 90f, true, paint)
    }


}
