package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.onlinestorage.module.R

import java.util.TreeMap

/**
 * Draws year labels at the right edge of a timeline scrollbar area; labels are rendered to bitmaps
 * lazily on the first draw after a size change or a new state.
 */
class LegendOverlayView(context: Context, attrs: AttributeSet?): View(context, attrs) {

    companion object {
        const val MIN_NUMBER_OF_YEARS_FOR_LEGEND = 3
    }

    private val marginRightDp = DeviceUtils.dpToPx(context, 48F)
    private var marginTopAndBottomDp = DeviceUtils.dpToPx(context, 40F)

    private val drawPaint = Paint()

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private lateinit var view: TextView

    // The legend items are not part of the view hierarchy. A single TextView is inflated and measured,
    // rendered to a bitmap for each year, and the bitmaps are drawn via canvas.drawBitmap in onDraw.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        view = inflateLegendItemView()
    }

    private fun inflateLegendItemView(): TextView {
        val inflate = R.layout.cloud_item_timeline_legend
        // Inflating against the parent gives the TextView its layout params without attaching it,
        // so this view must already be attached.
        val parent = this.parent as ViewGroup
        val view = layoutInflater.inflate(inflate, parent, false) as TextView
        measureView(view)
        return view
    }

    // This is needed, to get the width and the height of the TextView at creation time.
    private fun measureView(resultView: TextView) {

        val layoutParams = resultView.layoutParams

        // Both specs are EXACTLY, so the legend layout must give fixed pixel sizes; a wrap_content
        // or match_parent value here is a negative constant, not a size.
        val widthSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)

        resultView.measure(widthSpec, heightSpec)
        resultView.layout(0, 0, resultView.measuredWidth, resultView.measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Labels are rebuilt only when cleared, which onSizeChanged and submitState do; an empty
        // map leaves the list empty and nothing is drawn.
        if(labels.isEmpty())
            createLabelsWithPositions()

        // Fewer than three visible labels draws nothing, matching MIN_NUMBER_OF_YEARS_FOR_LEGEND.
        if(labels.size >= 3) {
            labels.forEach {
                canvas.drawBitmap(
                    it.bitmap, it.leftPosition, it.topPosition, drawPaint
                )
            }
        }

    }

    private val labels: MutableList<Label> = mutableListOf()

    data class Label(
        val bitmap: Bitmap,
        val topPosition: Float,
        val leftPosition: Float)

    /**
     * Sorted by year text, so labels are placed in ascending year order.
     */
    private val yearsToPosition = TreeMap<String, Float>()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        labels.clear()
    }

    private fun createLabelsWithPositions() {

        // Starts at the maximum so the first label always passes the spacing check above it.
        var lastYearPositionWithARendering = Float.MAX_VALUE

        yearsToPosition.entries.forEach {  (text, verticalPosition) ->

            // We put the text into the view to render it to a bitmap.
            view.text = text
            // then we load it back
            val newBitmap = view.loadBitmapFromView()

            // Position 0 is pinned to half the top margin; any other fraction maps into the band
            // between the margins, e.g. height 1000, margin 40, position 0.5 gives 920 * 0.5 + 40
            // = 500.
            val yCoordinate: Float = if(verticalPosition == 0f)
                marginTopAndBottomDp / 2f
            else
                (height - 2 * marginTopAndBottomDp) * verticalPosition + marginTopAndBottomDp

            // aligned to the right edge, leaving the right margin free
            val xCoordinate = (width - (newBitmap.width + marginRightDp)).toFloat()

            val isLastDiv = verticalPosition == 0f
            // A label is skipped if it would overlap the last one kept, or the area reserved for
            // the position-0 label near the top.
            val isNotTooCloseToAbove = lastYearPositionWithARendering - newBitmap.height > yCoordinate
            val isNotTooCloseToBelow = yCoordinate > marginTopAndBottomDp/2 + newBitmap.height

            // The position-0 label is always kept, regardless of spacing.
            if (isLastDiv || (isNotTooCloseToAbove && isNotTooCloseToBelow)) {
                labels.add(Label(newBitmap, yCoordinate, xCoordinate))

                lastYearPositionWithARendering = yCoordinate
            }

        }
    }

    /*
     * This function takes a map of years to relative positions.
     * The positions help to position the labels on the canvas.
     * The view is invalidated afterwards to be redrawn.
     */
    fun submitState(state: LegendState) {
        // Clearing labels forces onDraw to rebuild them from the new map.
        labels.clear()
        yearsToPosition.clear()
        yearsToPosition.putAll(state.positionToYear)
        invalidate()
    }

    /**
     * Renders a {@link View} to a bitmap image.
     */
    private fun View.loadBitmapFromView(): Bitmap {

        // Bitmap size comes from the measurement done at attach time, so every label has the same
        // size.
        val returnedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_4444)


        val canvas = Canvas(returnedBitmap)

        this.layout(this.left, this.top, this.right, this.bottom)
        this.draw(canvas)

        return returnedBitmap
    }

}
