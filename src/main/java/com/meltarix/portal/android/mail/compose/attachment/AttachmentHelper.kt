/*
 * Derives attachment metadata from a file name and a raw byte count. The MIME type is chosen by
 * the lowercased extension, checked against a small custom table before the platform's
 * MimeTypeMap, and the size is what the content takes once base64-encoded. It keeps no state, so
 * one instance may be shared.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.annotation.SuppressLint
import android.webkit.MimeTypeMap
import androidx.annotation.VisibleForTesting
import dagger.Reusable
import javax.inject.Inject

@Reusable
class AttachmentHelper @Inject constructor() {

    @SuppressLint("DefaultLocale")
    fun getMimeTypeFromFileName(fileName: String): String {
        // A name without a dot has no extension. With several dots only the text after the last
        // one counts, so report.tar.gz is looked up as gz, and Invite.ICS as ics, which the custom
        // table maps to text/plain.
        return if (fileName.lastIndexOf('.') == -1) {
            MIME_TYPE_DEFAULT_ATTACHMENT
        } else {
            val fileExtension =
                fileName.substring(fileName.lastIndexOf('.') + 1).lowercase()
            MIME_TYPE_CUSTOM_MAP[fileExtension]
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                ?: MIME_TYPE_DEFAULT_ATTACHMENT
        }
    }

    @VisibleForTesting
    fun calculateBase64Size(fileSize: Long): Long {
        // Multiplies by about four thirds, the base64 growth ratio, and truncates: 3000 bytes give
        // 4000, and 10 bytes give 13.
        return (fileSize * BASE_64_ENCODING_RATE).toLong()
    }

    companion object {

        private const val BASE_64_ENCODING_RATE = 1.3333334f

        private const val MIME_TYPE_DEFAULT_ATTACHMENT = "application/octet-stream"

        private const val MIME_TYPE_TEXT_PLAIN = "text/plain"

        private const val MIME_TYPE_TEXT_HTML = "text/html"

        private const val MIME_TYPE_APPLICATION_OCTET_STREAM = "application/octet-stream"

        // Extensions that must be mapped differently from what MimeTypeMap would give,
        // or that it would not map at all.
        @get:VisibleForTesting
        internal val MIME_TYPE_CUSTOM_MAP by lazy {
            mapOf(
                "ics" to MIME_TYPE_TEXT_PLAIN,
                "vcs" to MIME_TYPE_TEXT_PLAIN,
                "vcf" to MIME_TYPE_TEXT_PLAIN,
                "xml" to MIME_TYPE_TEXT_PLAIN,
                "olt" to MIME_TYPE_TEXT_HTML,
                "emltpl" to MIME_TYPE_APPLICATION_OCTET_STREAM
            )
        }
    }
}
