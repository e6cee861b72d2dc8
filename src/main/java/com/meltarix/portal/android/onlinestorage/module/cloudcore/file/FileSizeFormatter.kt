/*
 * Turns byte counts into readable text using binary units of 1024. The unit is the first of Bytes,
 * KB, MB or GB whose next threshold the count stays below. formatSize keeps one decimal in the
 * default locale, with an option to drop a trailing zero. formatWholeSizeIgnoringFraction cuts the
 * value down to a whole number.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file

import java.text.DecimalFormatSymbols
import java.util.Locale

@Suppress("MagicNumber")
object FileSizeFormatter {

    private const val KB = 1024L
    private const val MB = KB * KB
    private const val GB = MB * KB

    @JvmStatic
    @JvmOverloads
    fun formatSize(bytes: Long, avoidDecimals: Boolean = false): String {
        return if (bytes < KB) {
            String.format(Locale.getDefault(), "%d Bytes", bytes)
        } else if (bytes < MB) {
            "${formatNumber(bytes, KB, avoidDecimals)} KB"
        } else if (bytes < GB) {
            "${formatNumber(bytes, MB, avoidDecimals)} MB"
        } else {
            "${formatNumber(bytes, GB, avoidDecimals)} GB"
        }
    }

    private fun formatNumber(bytes: Long, scale: Long, avoidDecimals: Boolean): String {
        // For example, 1536 bytes at scale 1024 gives "1.5" and 2048 bytes gives "2.0". With
        // avoidDecimals, the locale's separator plus "0" is cut off, leaving "2".
        var s = String.format(Locale.getDefault(), "%.1f", (bytes.toFloat() / scale))
        if (avoidDecimals) {
            val suffix = "${DecimalFormatSymbols(Locale.getDefault()).decimalSeparator}0"
            if (s.endsWith(suffix)) {
                s = s.substring(0, s.length - suffix.length)
            }
        }

        return s
    }

    @JvmStatic
    fun formatWholeSizeIgnoringFraction(bytes: Long): String {
        return when {
            bytes.toFloat() < KB -> {
                String.format(Locale.getDefault(), "%d Bytes", bytes.toInt())
            }
            bytes.toFloat() < MB -> {
                // toInt truncates rather than rounds, so 1536 bytes gives "1 KB" and 1572864 bytes
                // gives "1 MB".
                String.format(Locale.getDefault(), "%d KB", (bytes.toFloat() / KB).toInt())
            }
            bytes.toFloat() < GB -> {
                String.format(Locale.getDefault(), "%d MB", (bytes.toFloat() / MB).toInt())
            }
            else -> {
                String.format(Locale.getDefault(), "%d GB", (bytes.toFloat() / GB).toInt())
            }
        }
    }
}
