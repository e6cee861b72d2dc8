/*
 * A square image view that draws stacked bitmap layers over its normal image content. setLayers
 * stores Images by z-index and computes a drawing matrix for each from the current size and
 * padding. onSizeChanged repeats that step, so layers set before layout still get correct
 * positions. onDraw paints the cached bitmaps in ascending z-index order after the base drawable.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.ScaleType as LayerScaleType

internal class LayeredImageView : AppCompatImageView {

    /**
     * Keyed by z-index, and sorted so iteration gives ascending draw order. The cached matrices
     * are rebuilt whenever layers or size change.
     */
    private val layers = sortedMapOf<Int, Image>()
    private val precomputedLayers = sortedMapOf<Int, InternalImage>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is forced to the measured width, and the centering math below relies on this
        // square shape.
        val parentWidth = measuredWidth
        setMeasuredDimension(parentWidth, parentWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateLayers()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        precomputedLayers.forEach { (_, internalImage) ->
            canvas.drawBitmap(internalImage.bitmap, internalImage.matrix, null)
        }
    }

    /**
     * Sets layers to this view. Layers will be placed from the lowest index to the highest.
     * @param zIndicesToBitmaps a list of layers that should be placed in this view
     */
    fun setLayers(vararg zIndicesToBitmaps: ImageWithZIndex) {
        // A repeated z-index replaces the earlier image in that slot.
        zIndicesToBitmaps.forEach { (zIndex, image) ->
            layers[zIndex] = image
        }

        recalculateLayers()
    }

    /**
     * Removes layers with given zIndices
     */
    fun removeLayers(vararg zIndices: Int) {
        zIndices.forEach { zIndex ->
            if (precomputedLayers.containsKey(zIndex)) {
                precomputedLayers.remove(zIndex)
                layers.remove(zIndex)
            }
        }
        invalidate()
    }

    private fun recalculateLayers() {
        precomputedLayers.clear()

        layers.forEach { (zIndex, image) ->
            when (image.scaleType) {
                // TOP_LEFT draws at the view origin with an identity matrix, ignoring padding.
                LayerScaleType.TOP_LEFT -> precomputedLayers[zIndex] = InternalImage(image.bitmap, Matrix())
                LayerScaleType.FILL -> precomputedLayers[zIndex] = InternalImage(image.bitmap, getScaledMatrix(image.bitmap))
                LayerScaleType.CENTER_INSIDE -> precomputedLayers[zIndex] = InternalImage(
                    image.bitmap,
                    getCenteredMatrix(image.bitmap)
                )
            }
        }

        invalidate()
    }

    private fun getScaledMatrix(bitmap: Bitmap): Matrix {
        val returnValue = Matrix()
        val sourceRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // With height 100 and 10 px top and bottom padding, the target rect is (10, 10, 80, 80),
        // and FILL stretches the bitmap into it.
        val sourceHeight = height - (paddingBottom + paddingTop)
        val targetRect = RectF(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            sourceHeight.toFloat(),
            sourceHeight.toFloat()
        )
        returnValue.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL)
        return returnValue
    }

    private fun getCenteredMatrix(bitmap: Bitmap): Matrix {
        val returnValue = Matrix()
        val parentHeight = (height - paddingBottom) + paddingTop
        // Translates without scaling; e.g. with no padding, height 200 and a 50x30 bitmap give
        // (75, 85), using integer halving.
        val centerX = parentHeight / 2
        val centerY = parentHeight / 2
        val halfBitmapWidth = bitmap.width / 2
        val halfBitmapHeight = bitmap.height / 2

        returnValue.setTranslate(
            (centerX - halfBitmapWidth).toFloat(),
            (centerY - halfBitmapHeight).toFloat()
        )
        return returnValue
    }
}
