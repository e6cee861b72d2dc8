/*
 * Turns byte counts into readable MB or GB strings using binary units (1 MB = 1,048,576 bytes) and
 * the default locale. Negative input is clamped to zero before dividing.
 */
package com.meltarix.portal.util

import java.util.Locale
import kotlin.jvm.JvmStatic

object FileSizeFormatter {

    private const val MB = 1024 * 1024L
    private const val GB = 1024 * MB
    private const val MB_FLOATING_POINT = MB.toFloat()
    private const val GB_FLOATING_POINT = GB.toFloat()

    /**
     * Returns formatted file size as String with unit
     *
     * @param removeDecimalIfPossible - drops the decimal part when the value is a whole number
     */
    @JvmStatic
    fun formatSize(bytes: Float, removeDecimalIfPossible: Boolean): String {
        val positiveBytes = bytes.coerceAtLeast(0f)
        // The unit is picked from the unclamped value, so negative input lands in MB and formats
        // as zero MB.
        val (unit, factor) = bytes.getMeasureUnit()
        return (positiveBytes / factor).formatDecimal(unit, removeDecimalIfPossible)
    }

    private fun Float.getMeasureUnit() =
        if (this < GB_FLOATING_POINT) {
            Pair("MB", MB)
        } else {
            Pair("GB", GB)
        }

    @JvmStatic
    fun formatWholeSizeIgnoringFraction(bytes: Float): String {
        val positiveBytes = bytes.coerceAtLeast(0f)
        return if (positiveBytes < GB_FLOATING_POINT) {
            // Truncates rather than rounds, so 1.9 GB worth of bytes yields "1 GB".
            String.format(Locale.getDefault(), "%d %s", (positiveBytes / MB_FLOATING_POINT).toInt(), "MB")
        } else {
            String.format(Locale.getDefault(), "%d %s", (positiveBytes / GB_FLOATING_POINT).toInt(), "GB")
        }
    }

    private fun Float.formatDecimal(unit: String, removeDecimalIfPossible: Boolean): String {
        val wholePart = toInt()
        return when {
            // Example: 2,097,152 bytes gives 2.0, printed as "2 MB" when decimals may be dropped
            // and otherwise as "2.0 MB" with the locale's separator; 2.5 always keeps one decimal.
            wholePart.toFloat() == this && removeDecimalIfPossible -> "$wholePart $unit"
            else -> String.format(Locale.getDefault(), "%.1f $unit", this)
        }
    }
}
