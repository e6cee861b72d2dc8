/*
 * Writes draft body bytes into new files under a body directory, and deletes body and attachment
 * files by URI or path. Each body write creates a fresh file named after the time provider's
 * current value. It reports success, the file URI or the IOException in a BodyOperationResult
 * instead of throwing. Body deletion also reports rather than throws. Attachment deletion throws
 * DraftSyncException when the path is null, lacks the file: scheme or points to a missing file.
 */
package com.meltarix.portal.android.mail.draftsync.file

import android.net.Uri
import androidx.core.net.toFile
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import com.meltarix.portal.android.mail.draftsync.helper.TimeProvider
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import kotlin.io.writeBytes
import timber.log.Timber

class DraftStorageHandler(
    private val fileWrapper: FileWrapper,
    private val timeProvider: TimeProvider,
    private val bodyDirectory : File
) {

    companion object {
        const val ATTACHMENT_STORAGE_LOCATION = "attachments"
        const val BODY_STORAGE_LOCATION = "bodies"
        const val DRAFT_STORAGE_LOCATION = "drafts"
    }

    /**
     * Encodes the text with the given charset, UTF-8 by default, and delegates to the byte-array
     * overload.
     */
    internal fun writeBodyToFile(bodyText: String, charset: Charset = Charsets.UTF_8): BodyOperationResult {
        return writeBodyToFile(bodyText.toByteArray(charset))
    }

    internal fun writeBodyToFile(bodyByteArray: ByteArray): BodyOperationResult {
        // Only IOException is caught; any other exception from file creation or writing reaches
        // the caller.
        return try {
            val file = createBodyFile()
            file.writeBytes(bodyByteArray)
            BodyOperationResult(
                success = true,
                uri = Uri.fromFile(file),
                throwable = null
            )
        } catch (error: IOException) {
            BodyOperationResult(
                success = false,
                uri = Uri.EMPTY,
                throwable = error
            )
        }
    }

    internal fun deleteBodyFile(uri: Uri): BodyOperationResult {
        val requestedFilePath = uri.path
        return if (requestedFilePath != null) {
            val file =  fileWrapper.fileFromPath(requestedFilePath)
            BodyOperationResult(
                success = file.delete(),
                uri = uri,
                throwable = null
            )
        } else {
            BodyOperationResult(
                success = false,
                uri = uri,
                throwable = IllegalArgumentException("The path of the given uri was null")
            )
        }
    }

    private fun createBodyFile(): File {
        val file = fileWrapper.file(
            dir = bodyDirectory,
            fileName = timeProvider.time.toString()
        )
        // mkdirs runs before the existence check so a missing directory gets created; the check
        // then catches a failed mkdirs.
        bodyDirectory.mkdirs()
        if (!bodyDirectory.exists() || !file.createNewFile()) {
            throw IOException("An error occurred while creating the body file or the parent directory doesn't exist")
        }
        return file
    }

    fun doesFileExist(filePath: String?): Boolean {
        return if (filePath != null) {
            // toFile accepts only file-scheme URIs and throws IllegalArgumentException for any
            // other scheme.
            Uri.parse(filePath).toFile().exists()
        } else {
            false
        }
    }

    @Throws(DraftSyncException::class)
    fun deleteAttachment(attachmentPath: String?) {
        if (attachmentPath != null){
            // The file: prefix is checked first, so doesFileExist never passes another scheme to
            // toFile.
            if (attachmentPath.startsWith("file:") && (doesFileExist(attachmentPath))) {
                val deleteSuccess = Uri.parse(attachmentPath).toFile().delete()
                // A failed delete is only logged, not thrown.
                Timber.d("Delete attachments success:: $deleteSuccess")
            } else {
                throw DraftSyncException("File does not exist ", Throwable())
            }
        } else {
            throw DraftSyncException("File does not exist ", Throwable())
        }
    }
}
