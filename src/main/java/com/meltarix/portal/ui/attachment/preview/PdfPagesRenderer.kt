/*
 * Opens a PDF file with the platform PdfRenderer and turns its pages into bitmaps sized by
 * PdfPageSizeCalculator. Loading, rendering and releasing all switch to one single-threaded
 * dispatcher, so they take turns on the shared renderer field. Until loadPdfFile has run,
 * getBitmapPage gives null and getPageCount gives 0.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import java.io.File
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

import timber.log.Timber

class PdfPagesRenderer(
    private val singleThreadDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1),
    context: Context,
) {
    private val pageSizeCalculator = PdfPageSizeCalculator(context = context)
    private var renderer: PdfRenderer? = null

    var pdfFile: File? = null
        private set
    var pdfPassword: String? = null
        private set

    suspend fun loadPdfFile(file: File, password: String? = null) = withContext(singleThreadDispatcher) {
        // Closes any renderer from an earlier load first. releaseResources asks for the same
        // dispatcher, which is already the current one here.
        releaseResources()

        // runInterruptible lets cancelling the calling coroutine interrupt the blocking file open.
        runInterruptible {
            pdfFile = file
            pdfPassword = password

            renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        }
    }

    suspend fun getBitmapPage(position: Int): Bitmap? = withContext(singleThreadDispatcher) {
        // Gives null when no file is loaded. use closes the page after rendering, because
        // PdfRenderer allows only one open page at a time.
        renderer?.openPage(position)?.use { page ->
            val (bitmapWidth, bitmapHeight) = pageSizeCalculator.calculatePdfPageDimensions(page.width, page.height)

            // For example, a page of width 0 gives a ratio of 0 and a bitmap width of 0, so it
            // yields null instead of a bitmap.
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                return@use Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).also {
                    runInterruptible {
                        // A null clip and a null transform make the page fill the whole bitmap.
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }

            return@use null
        }
    }

    fun getPageCount() = renderer?.pageCount ?: 0

    /**
     * Closes the current renderer and forgets the loaded file.
     */
    suspend fun releaseResources() = withContext(singleThreadDispatcher) {
        try {
            renderer?.close()
        } catch (e: TimeoutException) {
            Timber.e(e, "PdfRenderer crashed while closing")
        } finally {
            // This runs even when close throws, so later calls see no renderer.
            renderer = null
            pdfFile = null
        }
    }
}
