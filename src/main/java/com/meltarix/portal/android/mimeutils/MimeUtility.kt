package com.meltarix.portal.android.mimeutils

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Mime types of files, from their names.
 */
object MimeUtility {

    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    /**
     * The mime type the platform knows for the file name's extension, else
     * "application/octet-stream".
     */
    fun getMimeTypeByExtension(fileName: String?): String {
        val extension = fileName?.substringAfterLast('.', "")?.lowercase(Locale.US)
        if (extension.isNullOrEmpty()) {
            return DEFAULT_MIME_TYPE
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_MIME_TYPE
    }
}
