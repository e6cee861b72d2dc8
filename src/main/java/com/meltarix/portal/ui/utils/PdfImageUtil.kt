package com.meltarix.portal.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Loads an icon that the server sends as a one-page PDF: downloads it off the main thread,
 * renders the page into a bitmap of icon size and, unless the colour is Int.MIN_VALUE, tints it.
 * The callback runs on the loading thread and only when an icon could be made.
 */
class PdfImageUtil(private val context: Context) {

    fun downloadPdfImage(url: String?, color: Int, onLoaded: (Drawable) -> Unit) {
        if (url.isNullOrEmpty()) {
            return
        }
        executor.execute {
            try {
                renderIcon(download(url), color)?.let(onLoaded)
            } catch (e: IOException) {
                Timber.w(e, "Could not load the PDF icon")
            } catch (e: SecurityException) {
                Timber.w(e, "Could not load the PDF icon")
            }
        }
    }

    private fun download(url: String): File {
        val file = File.createTempFile("pdf_icon", ".pdf", context.cacheDir)
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.inputStream.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        } finally {
            connection.disconnect()
        }
        return file
    }

    private fun renderIcon(file: File, color: Int): Drawable? {
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    if (renderer.pageCount == 0) {
                        return null
                    }
                    renderer.openPage(0).use { page ->
                        val size = (ICON_SIZE_DP * context.resources.displayMetrics.density).toInt()
                        val width = size
                        val height = if (page.width > 0) size * page.height / page.width else size
                        val bitmap = Bitmap.createBitmap(width, height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.TRANSPARENT)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val drawable = BitmapDrawable(context.resources, bitmap)
                        if (color != Int.MIN_VALUE) {
                            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                        }
                        return drawable
                    }
                }
            }
        } finally {
            file.delete()
        }
    }

    private companion object {
        const val ICON_SIZE_DP = 24
        val executor = Executors.newSingleThreadExecutor()
    }
}
