/*
 * Checks whether an attachment holds an ASCII-armored PGP public key and offers an import event
 * when it does. The attachment is read in full through a tokenized content URI. An Observable that
 * emits one PublicKeyAttachmentEvent is returned only when both the armor header line and the
 * footer line occur. In every other case it completes empty.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.event.PublicKeyAttachmentEvent
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator

import io.reactivex.Observable

import java.io.FileInputStream
import java.io.IOException

import org.apache.commons.io.IOUtils

import timber.log.Timber

class PgpKeyImport(
    private val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    private val context: Context,
    ) {

    fun triggerPgpKeyImport(attachment: Attachment): Observable<PublicKeyAttachmentEvent> {
        val pgpKeyUri: Uri = tokenizedAttachmentUriCreator.provideTokenizedUri(attachment)
        var inputStream: FileInputStream? = null
        var file: ParcelFileDescriptor? = null
        try {
            // openFileDescriptor can return null, which is treated like content without a key.
            file = context.contentResolver.openFileDescriptor(pgpKeyUri, "r")
            if (file != null) {
                inputStream = FileInputStream(file.fileDescriptor)
                // Reads the whole attachment into one string. IOUtils.toString without a charset
                // uses the platform default.
                val pubKey = IOUtils.toString(inputStream)
                if (pubKey.contains("-----BEGIN PGP PUBLIC KEY BLOCK-----") &&
                    pubKey.contains("-----END PGP PUBLIC KEY BLOCK-----")
                ) {
                    // The finally block closes the stream before anyone subscribes, so the event
                    // carries only the URI and the attachment.
                    return Observable.fromCallable {
                        PublicKeyAttachmentEvent(pgpKeyUri, attachment)
                    }
                }
            }
        } catch (exception: IOException) {
            // Read failures are logged and lead to the empty Observable below.
            Timber.i(exception, "Could not detect public key content")
        } finally {
            Io.closeQuietly(inputStream)
            Io.closeQuietly(file)
        }
        return Observable.empty()
    }
}
