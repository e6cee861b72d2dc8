/*
 * Reads the text of a file URI, returning an empty string both when the file does not exist and
 * when reading throws. A failed read is also logged.
 */
package com.meltarix.portal.android.mail.compose.helper

import java.io.File
import java.net.URI
import timber.log.Timber

class FileWrapper {
    fun readFileText(fileUri: URI): String {
        return try {
            val file = File(fileUri)
            if (file.exists()) {
                file.readText()
            } else {
                ""
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while reading body file content")
            ""
        }
    }
}
