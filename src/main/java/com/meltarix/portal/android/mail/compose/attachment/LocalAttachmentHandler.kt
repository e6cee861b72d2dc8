/*
 * Copies shared or picked files into app-private storage and turns each copy into a
 * ComposeAttachmentRepresentation. It can also delete those copies again. copyUrisToAttachmentDir
 * sends file-scheme URIs through copyFromFileUri and all other URIs through the ContentResolver
 * path. Both paths check free space with a 10% margin, copy into a fresh subdirectory from
 * createTargetFile, and then build the representation, creating a thumbnail for images.
 * removeLocalAttachment reverses this by deleting the thumbnail and the copy, and removes the
 * per-copy directory when it holds nothing else.
 */
package com.meltarix.portal.android.mail.compose.attachment

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.StatFs
import android.provider.OpenableColumns
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResult
import com.meltarix.portal.android.mail.compose.data.AttachmentCopyResultStatus
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import dagger.Reusable
import io.reactivex.Observable
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Handles storing attachments on local device through a ContentResolver.
 */
@Reusable
class LocalAttachmentHandler(
    context: Context,
    private val contentResolver: ContentResolver,
    private val surreptitiousIntentShareDetector: SurreptitiousIntentShareDetector,
    private val thumbnailGenerator: ThumbnailGenerator,
    private val attachmentHelper: AttachmentHelper
) {

    companion object {
        private const val ATTACHMENT_STORAGE_DIR = "attachments"
        const val MIME_IMAGE_START = "image/"

        /**
         * Multiplier for the space check: a file needs 10% more available bytes than its own size.
         */
        private const val SIZE_THRESHOLD = 1.1f
    }

    /**
     * Context.getDir creates this directory if it is missing, so it normally exists for the space
     * check and the copies.
     */
    private val attachmentsDir = context.getDir(ATTACHMENT_STORAGE_DIR, Context.MODE_PRIVATE)

    /**
     * Returns the result of deleting the local copy. The result of the thumbnail deletion is
     * ignored, and false is returned when the local URI has no path.
     */
    fun removeLocalAttachment(composeAttachment: ComposeAttachmentRepresentation): Boolean {
        composeAttachment.thumbnailUri.path?.also {
            val thumbnailFile = File(it)
            deleteFileIfItExists(thumbnailFile)
        }

        composeAttachment.localUri.path?.also {
            return deleteFileIfItExists(File(it))
        }

        return false
    }

    fun copyUrisToAttachmentDir(uris: List<Uri>): Observable<AttachmentCopyResult> {
        // Emits one result per URI, in input order. Copying runs only on subscription, and an
        // exception thrown during a copy ends the stream with an error instead of a result.
        return Observable.fromIterable(uris)
                .map {
                    if (it.scheme.equals(ContentResolver.SCHEME_FILE, true)) {
                        copyFromFileUri(it)
                    } else {
                        copyFromContentResolverUri(it)
                    }
                }
    }

    private fun deleteFileIfItExists(file: File): Boolean {
        // A file that is already gone counts as deleted.
        return if (file.exists()) {
            val parentDir = file.parentFile
            var deleteResult: Boolean
            val files = parentDir?.listFiles()

            // If there is only one file in the unique directory (the one we are deleting),
            // delete the entire directory. Otherwise delete the file.
            if (parentDir != null && files != null && files.size == 1) {
                deleteResult = parentDir.deleteRecursively()

            } else {
                deleteResult = file.delete()
            }
            deleteResult
        } else {
            true
        }
    }

    private fun copyFromFileUri(uri: Uri): AttachmentCopyResult {
        // Uses the size before the copy for the space check. A missing file is reported as
        // FILE_NOT_FOUND before that check.
        val file = File(uri.path!!)
        val fileSize = file.length()

        // The checks run in a fixed order: the surreptitious-share check first, then existence,
        // then space. So a flagged URI is rejected even when its file is missing.
        return if (surreptitiousIntentShareDetector.isSurreptitiousFileUri(uri)) {
            AttachmentCopyResult(AttachmentCopyResultStatus.SURREPTITIOUS_FILE, uri)
        } else if (!file.exists()) {
            AttachmentCopyResult(AttachmentCopyResultStatus.FILE_NOT_FOUND, uri)
        } else if (enoughSpaceAvailable(fileSize)) {
            AttachmentCopyResult(AttachmentCopyResultStatus.SUCCESS, uri,
                    createAttachmentRepresentationFromFile(uri, copyToAttachmentDir(file)))
        } else {
            AttachmentCopyResult(AttachmentCopyResultStatus.NOT_ENOUGH_SPACE, uri)
        }
    }

    /**
     * Name and size come from the provider's OpenableColumns. An empty cursor or an absent column
     * leaves the name blank and the size 0, and size 0 passes the space check whenever any free
     * space is reported.
     */
    private fun copyFromContentResolverUri(uri: Uri): AttachmentCopyResult {
        var name = ""
        var size = 0L

        val cursor = contentResolver.query(
                uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
                ?: return AttachmentCopyResult(AttachmentCopyResultStatus.FILE_NOT_FOUND, uri)

        // use closes the cursor on every return inside this block, including the returns after the
        // copy.
        cursor.use {
            if (it.moveToFirst()) {
                val nameColumn = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeColumn = it.getColumnIndex(OpenableColumns.SIZE)

                if (nameColumn != -1) {
                    name = it.getString(nameColumn) ?: ""
                }
                if (sizeColumn != -1) {
                    size = it.getLong(sizeColumn)
                }
            }

            if (name.isBlank()) {
                // Falls back to the URI's last path segment and then to the literal unknown, so
                // the target file always gets a name.
                name = uri.lastPathSegment ?: "unknown"
            }

            if (enoughSpaceAvailable(size)) {
                val attachmentFile = copyToAttachmentDir(uri, name)
                return if (attachmentFile != null) {
                    AttachmentCopyResult(AttachmentCopyResultStatus.SUCCESS,
                            uri, createAttachmentRepresentationFromFile(uri, attachmentFile))
                } else {
                    // openInputStream returned null, and this is reported the same way as a
                    // missing file.
                    AttachmentCopyResult(AttachmentCopyResultStatus.FILE_NOT_FOUND, uri)
                }
            } else {
                return AttachmentCopyResult(AttachmentCopyResultStatus.NOT_ENOUGH_SPACE, uri)
            }
        }
    }

    /**
     * Size and name are read from the copy, not the source, so the size is the copied byte count
     * and the MIME type is guessed from the copied name. uri keeps the source URI while localUri
     * points at the copy. id stays null, and each call draws a new temporaryUuid.
     */
    private fun createAttachmentRepresentationFromFile(
        originalUri: Uri,
        file: File
    ): ComposeAttachmentRepresentation {
        val size = file.length()
        val name = file.name
        val mimeType = attachmentHelper.getMimeTypeFromFileName(name)

        val localUri = Uri.fromFile(file)
        // Only image/ types get a thumbnail; every other type carries Uri.EMPTY.
        val thumbnailUri = if (mimeType.startsWith(MIME_IMAGE_START)) {
            thumbnailGenerator.generateImageThumbnail(localUri)
        } else {
            Uri.EMPTY
        }

        return ComposeAttachmentRepresentation(
                name = file.name,
                contentType = mimeType,
                size = size,
                base64EncodedSize = attachmentHelper.calculateBase64Size(size),
                uri = originalUri,
                localUri = localUri,
                thumbnailUri = thumbnailUri,
                id = null,
                temporaryUuid = UUID.randomUUID().toString(),
                attachmentSource = AttachmentSource.LOCAL_FILESYSTEM,
                attachmentStatus = AttachmentStatus.DOWNLOADED)
    }

    /**
     * Wraps a file that is already in place, without copying it. A URI without a path falls back
     * to its full string as the file path.
     */
    fun createAttachmentRepresentationFromInternalUri(uri: Uri): ComposeAttachmentRepresentation {
        return createAttachmentRepresentationFromFile(uri, File(uri.path ?: uri.toString()))
    }

    private fun copyToAttachmentDir(sourceFile: File): File {
        val destinationFile = createTargetFile(attachmentsDir, sourceFile.name)
        FileUtils.copyFile(sourceFile, destinationFile)
        return destinationFile
    }

    internal fun copyToAttachmentDir(name: String, inputStream: InputStream): File {
        val destinationFile = createTargetFile(attachmentsDir, name)
        FileUtils.copyInputStreamToFile(inputStream, destinationFile)
        return destinationFile
    }

    private fun copyToAttachmentDir(uri: Uri, fileName: String): File? {
        // When the provider yields no stream, this returns null before any target directory is
        // created.
        val inputStream = contentResolver.openInputStream(uri) ?: return null
        val destinationFile = createTargetFile(attachmentsDir, fileName)
        inputStream.use {
            FileUtils.copyInputStreamToFile(it, destinationFile)
        }

        return destinationFile
    }

    /**
     * Each copy goes into a new subdirectory named after the current milliseconds plus a random
     * suffix, so equal file names do not overwrite each other, even within the same millisecond.
     */
    private fun createTargetFile(parentDir: File, fileName: String): File {
        // For example, report.pdf ends up as <attachments dir>/<millis>_<uuid>/report.pdf.
        // deleteFileIfItExists later removes that whole directory when this is its only file.
        val targetParentDir = File(parentDir, "${System.currentTimeMillis()}_${UUID.randomUUID()}")
        targetParentDir.mkdirs()
        // Keep only the last path segment so foreign names cannot escape the target directory
        return File(targetParentDir, File(fileName).name)
    }

    private fun enoughSpaceAvailable(fileSizeBytes: Long): Boolean {
        // Example: a 100 MB file passes only when more than 110 MB are available. When 0 bytes are
        // reported, nothing passes, not even size 0.
        return (fileSizeBytes * SIZE_THRESHOLD) < getFreeSpaceInBytes()
    }

    private fun getFreeSpaceInBytes(): Long {
        if (attachmentsDir.exists()) {
            val stat = StatFs(attachmentsDir.path)
            // Available bytes are the available blocks times the block size on the volume that
            // holds the attachments directory.
            return stat.availableBlocksLong * stat.blockSizeLong
        } else {
            // StatFs may fail if the directory doesn't exist yet, so report no free space.
            return 0
        }
    }
}
