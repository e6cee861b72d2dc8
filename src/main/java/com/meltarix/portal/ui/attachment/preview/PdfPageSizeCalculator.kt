package com.meltarix.portal.ui.attachment.preview

import android.content.Context

import kotlin.math.sqrt

class PdfPageSizeCalculator(
    private val devicePerformanceIndicator: DevicePerformanceIndicator = DevicePerformanceIndicator(),
    context: Context,
) {
    private val xPxPerInch = context.resources.displayMetrics.xdpi
    private val yPxPerInch = context.resources.displayMetrics.ydpi

    /**
     * Pixel budget for a rendered page.
     *
     * The PDF page size in points is first converted to pixels using the display's physical DPI.
     * Then the dimensions are scaled so that width * height is about this value while the
     * aspect ratio of the page is kept.
     */
    private val targetPixelSize by lazy {
        // Evaluated once on first use; high performing devices get twice the pixel budget.
        if (devicePerformanceIndicator.isHighPerformingDevice(context)) {
            8_000_000
        } else {
            4_000_000
        }
    }

    internal fun calculatePdfPageDimensions(pdfWidthPt: Int, pdfHeightPt: Int): Pair<Int, Int> {
        val (pdfWidthPx, pdfHeightPx) = convertPointsToPixels(pdfWidthPt, pdfHeightPt)

        val (newPageWidthPx, newPageHeightPx) = resizePdfDimensions(pdfWidthPx, pdfHeightPx, targetPixelSize)
        return newPageWidthPx to newPageHeightPx
    }

    private fun convertPointsToPixels(widthPt: Int, heightPt: Int): Pair<Float, Float> {
        // PDF points are 1/72 inch, so a 612 pt wide page at 420 xdpi gives 8.5 in * 420 = 3570
        // px.
        val widthPx = (widthPt / 72f) * xPxPerInch
        val heightPx = (heightPt / 72f) * yPxPerInch
        return widthPx to heightPx
    }

    private fun resizePdfDimensions(
        widthPx: Float,
        heightPx: Float,
        targetPixelSize: Int,
    ): Pair<Int, Int> {
        // Relies on heightPx being non zero; a zero height makes the ratio infinite or NaN.
        val ratio = widthPx / heightPx

        // width * height stays about targetPixelSize while width / height stays the page's ratio
        val newPageWidthPx = sqrt(targetPixelSize * ratio).toInt()
        val newPageHeightPx = sqrt(targetPixelSize * (heightPx / widthPx)).toInt()
        return newPageWidthPx to newPageHeightPx
    }
}
