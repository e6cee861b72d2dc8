/*
 * Prints an existing PDF file by handing its bytes unchanged to the Android print framework. The
 * framework first calls onLayout, which reports a single document named after fileName with no
 * page count, and then calls onWrite, which streams the file into the destination the framework
 * supplies. Errors are reported back as localized messages.
 */
package com.meltarix.portal.ui.attachment.preview.print

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import de.web.mobile.android.mail.R

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

class PdfDocumentAdapter(private val file: File, private val context: Context, private val fileName: String) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // A layout that was already cancelled must be answered through onLayoutCancelled and must
        // not finish.
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        val builder: PrintDocumentInfo.Builder = PrintDocumentInfo.Builder(fileName)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
        val info = builder.build()

        // The flag tells the framework whether the layout changed: it is true on the first call,
        // where oldAttributes is null, and whenever paper size, margins or other attributes
        // differ.
        callback.onLayoutFinished(info, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            // the destination descriptor belongs to the print framework, so only the input is closed here
            FileInputStream(file).use { input -> input.copyTo(FileOutputStream(destination.fileDescriptor)) }
            // The whole file is reported as written, whatever ranges were requested in pages.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (exception: FileNotFoundException) {
            // This catch must stay before the general one so that a missing file gets its own
            // message.
            callback.onWriteFailed(context.getString(R.string.message_pdf_print_file_not_found_error))
        } catch (e: Exception) {
            callback.onWriteFailed(context.getString(R.string.message_pdf_print_generic_error))
        }
    }

}
