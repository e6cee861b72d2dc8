/*
 * Copies a downloaded mail attachment from its stored local URI either into the public Downloads
 * folder or into a temporary file, and reports the outcome as an AttachmentStatusWrapper. Both
 * public observables look the attachment up by id, run the download command, then map each emitted
 * Optional to a copy step, and an empty Optional becomes a failure result. On Android Q and later
 * the Downloads copy goes through a new MediaStore row; before Q it goes to a uniquely named file
 * in the public Downloads directory. Each copy path closes its streams in finally, removes its
 * partial target on IOException, and rethrows only errors that look like out-of-storage.
 */
package com.meltarix.portal.ui.attachment.preview

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.helper.MailUtils
import com.meltarix.portal.ui.attachment.Attachment
import dagger.Reusable
import de.web.mobile.android.mail.R
import io.reactivex.Maybe
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.apache.commons.io.IOUtils
import timber.log.Timber

@Reusable
class SaveAttachmentToFile(
        private val attachmentRepository: AttachmentRepository,
        private val context: Context,
        private val commandFactory: CommandFactory
) {

    /**
     * The copy runs inside map, so an IOException thrown by a store method reaches subscribers as
     * onError instead of as a failure wrapper.
     */
    fun getSaveAttachmentOnDeviceObservable(attachmentId: Long): Observable<AttachmentStatusWrapper> {
        return createDownloadAttachmentObservable(attachmentId)
                .map { if (it.isPresent) storeAttachmentInDownloadFolder(it.value) else AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved) }
    }

    fun getDownloadAttachmentToCacheFolderObservable(attachmentId: Long): Observable<AttachmentStatusWrapper> {
        return createDownloadAttachmentObservable(attachmentId)
                .map { if (it.isPresent) storeAttachmentInCacheFolder(it.value) else AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved) }
    }

    private fun createDownloadAttachmentObservable(attachmentId: Long): Observable<Optional<Attachment>> {
        // A missing database row throws IllegalStateException, so the stream errors rather than
        // completing empty.
        val maybe = Maybe.fromCallable {
            attachmentRepository.getAttachmentBlocking(attachmentId)
                    ?: throw IllegalStateException("Could not find attachmentId in database: $attachmentId")
        }.toObservable()

        // The download command's Optional emissions pass through unchanged, one status per
        // emission after mapping.
        return maybe.flatMap { commandFactory.createDownloadAttachmentCommand(it) }
    }

    /**
     * Q and later write through MediaStore; older releases write straight into the public
     * Downloads directory.
     */
    fun storeAttachmentInDownloadFolder(attachment: Attachment): AttachmentStatusWrapper {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            storeAttachmentInDownloadFolderAfterAndroidQ(attachment)
        } else {
            storeAttachmentInDownloadFolderBeforeAndroidQ(attachment)
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun storeAttachmentInDownloadFolderAfterAndroidQ(attachment: Attachment): AttachmentStatusWrapper {
        // The source URI is the repository's recorded local copy; the target is a freshly inserted
        // Downloads row, and if either is null an IOException is thrown before any stream opens.
        val fromFileUri = getAttachmentUri(attachment)
        val newFileUri = createRowInMediaStore(attachment)

        if (fromFileUri == null || newFileUri == null) {
            throw IOException(UNKNOWN_DOWNLOAD_MESSAGE)
        }

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(fromFileUri)
            outputStream = context.contentResolver.openOutputStream(newFileUri)

            // The content resolver may return null for either stream, which yields the failure
            // result below.
            if (inputStream != null && outputStream != null) {
                IOUtils.copy(inputStream, outputStream)

                outputStream.flush()
                MediaScannerConnection.scanFile(context, arrayOf(newFileUri.path), null, null)

                // The reported filepath is the Downloads directory, and the filename is the
                // attachment name that was given as DISPLAY_NAME.
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                return AttachmentStatusWrapper(filename = attachment.name, attachmentSaveStatus = AttachmentSaveStatus.SUCCESS, stringResourceId = R.string.message_view_status_attachment_saved, filepath = directory)
            }
            return AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved)
        } catch (e: IOException) {
            Timber.e(e, IO_EXCEPTION_LOG_MESSAGE)
            // Removes the inserted MediaStore row so a partially copied download does not stay
            // listed; result is the number of rows deleted.
            val result = context.contentResolver.delete(newFileUri, null, null)
            Timber.v("Delete file: ${attachment.name}, deleted: $result")
            // Detection works on text built from cause and message, for example "null + No space
            // left" when there is no cause; only a match is rethrown, and anything else falls
            // through to the failure result at the end.
            if (MailUtils.isOutOfStorageException(e.cause.toString() + " + " + e.message)) {
                MailUtils.handleOutOfStorageException()
                throw e
            }
        } finally {
            // Either stream may still be null here, for example when opening the input failed.
            Io.closeQuietly(outputStream)
            Io.closeQuietly(inputStream)
        }
        return AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved)
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun createRowInMediaStore(attachment: Attachment): Uri? {
        // The row places the file under the Downloads relative path with the attachment's name and
        // MIME type; insert returns null when the provider rejects it.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, attachment.name)
        contentValues.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, attachment.contentType)

        return context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
    }

    @SuppressWarnings("unchecked")
    private fun storeAttachmentInDownloadFolderBeforeAndroidQ(attachment: Attachment): AttachmentStatusWrapper {

        // Declared outside try so the catch block can delete a partially written file.
        var newFile: File? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // This can throw IOException when no free name exists or the name escapes the
            // directory; newFile is then still null and nothing is deleted.
            newFile = getUniqueFilename(attachment)
            val fromFileUri = getAttachmentUri(attachment)
            if (fromFileUri != null) {
                // Returning here still runs finally, which closes the opened input.
                inputStream = context.contentResolver.openInputStream(fromFileUri) ?: return AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved)

                outputStream = FileOutputStream(newFile)
                IOUtils.copy(inputStream, outputStream)

                outputStream.flush()
                MediaScannerConnection.scanFile(context, arrayOf(newFile.absolutePath), null, null)

                val parentDir = newFile.parentFile
                // filename is the possibly suffixed name, for example "report-2.pdf", and filepath
                // is its parent directory.
                return AttachmentStatusWrapper(filename = newFile.name, attachmentSaveStatus = AttachmentSaveStatus.SUCCESS, filepath = parentDir?.absolutePath, stringResourceId = R.string.message_view_status_attachment_saved)
            }
        } catch (e: IOException) {
            Timber.e(e, IO_EXCEPTION_LOG_MESSAGE)
            if (newFile != null) {
                val result = newFile.delete()
                Timber.v("Delete file, result: %s", result)
            }
            if (MailUtils.isOutOfStorageException(e.cause.toString() + " + " + e.message)) {
                MailUtils.handleOutOfStorageException()
                throw e
            }
            return AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved)
        } finally {
            Io.closeQuietly(outputStream)
            Io.closeQuietly(inputStream)
        }
        // No local file to copy the attachment from
        throw IOException(UNKNOWN_DOWNLOAD_MESSAGE)
    }

    @SuppressWarnings("unchecked")
    private fun storeAttachmentInCacheFolder(attachment: Attachment): AttachmentStatusWrapper {
        // With a null suffix File.createTempFile uses ".tmp", creating an empty file such as
        // "pdf_preview_123.tmp" in the system temp directory.
        val newFile = File.createTempFile("pdf_preview_", null)

        val fromFileUri = getAttachmentUri(attachment) ?: throw IOException(UNKNOWN_DOWNLOAD_MESSAGE)

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(fromFileUri)
            if (inputStream == null) {
                return AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved)
            }
            outputStream = FileOutputStream(newFile)
            IOUtils.copy(inputStream, outputStream)

            outputStream.flush()
            // Unlike the Downloads variants, filepath here is the full path of the temp file
            // itself.
            return AttachmentStatusWrapper(filename = newFile.name, attachmentSaveStatus = AttachmentSaveStatus.SUCCESS, filepath = newFile.path, stringResourceId = R.string.message_view_status_attachment_saved)
        } catch (e: IOException) {
            Timber.e(e, IO_EXCEPTION_LOG_MESSAGE)
            // Removes the partly written temp file before deciding whether to rethrow.
            val result = newFile.delete()
            Timber.v("Delete file, result: %s", result)
            if (MailUtils.isOutOfStorageException(e.cause.toString() + " + " + e.message)) {
                MailUtils.handleOutOfStorageException()
                throw e
            }
        } finally {
            Io.closeQuietly(outputStream)
            Io.closeQuietly(inputStream)
        }
        return AttachmentStatusWrapper(filename = null, attachmentSaveStatus = AttachmentSaveStatus.FAILURE, stringResourceId = R.string.message_view_status_attachment_not_saved)
    }

    private fun getAttachmentUri(attachment: Attachment): Uri? {
        // Null when the repository records no local copy for this attachment id.
        return attachmentRepository.getAttachmentLocalPathUri(attachment.id)
    }

    private fun getUniqueFilename(attachment: Attachment): File {
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        // A failed mkdirs is only logged; the later FileOutputStream then fails with an
        // IOException that the caller catches.
        if (!downloadDir.exists() && !downloadDir.mkdirs()) {
            Timber.e("The directory could not be created for path: %s", downloadDir.absolutePath)
        }

        return createUniqueFile(downloadDir, attachment.name)
    }

    @Throws(IOException::class)
    private fun createUniqueFile(directory: File, filename: String): File {
        // The plain attachment name is used when nothing by that name exists yet.
        var newFile: File = resolveInDirectory(directory, filename)

        // If the file exists, append a -N counter
        if (newFile.exists()) {
            // lastIndexOf keeps only the final extension after the counter, so "a.tar.gz" becomes
            // "a.tar-2.gz"; a leading dot as in ".profile" gives pos 0 and the format
            // "-%d.profile".
            val pos = filename.lastIndexOf('.')

            val fileFormat: String = if (pos != -1) {
                // File has an extension
                "${filename.substring(0, pos)}-%d${filename.substring(pos)}"
            } else {
                "$filename-%d"
            }

            // attachment-2.pdf, attachment-3.pdf, etc.
            for (attachmentNr in 2 until Int.MAX_VALUE) {
                // Counting starts at 2; with "report.pdf" and "report-2.pdf" both present,
                // "report-3.pdf" is returned.
                newFile = resolveInDirectory(directory, String.format(fileFormat, attachmentNr))
                if (!newFile.exists()) {
                    return newFile
                }
            }

            // Reached only when every counter up to Int.MAX_VALUE is taken.
            throw IOException("Can't find uniqueFile for: $directory  and  $filename")
        }

        return newFile
    }

    @Throws(IOException::class)
    private fun resolveInDirectory(directory: File, filename: String): File {
        val file = File(directory, filename)
        val basePath = directory.canonicalPath
        // Comparing canonical paths rejects names such as "../x" that leave the directory, and
        // appending the separator keeps a sibling such as "Download2" from passing the prefix test
        // against "Download".
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IOException("File name resolves outside of $directory: $filename")
        }
        return file
    }

    companion object {
        /**
         * Message for IOExceptions thrown when there is no source or target to copy.
         */
        private const val UNKNOWN_DOWNLOAD_MESSAGE = "something happened while downloading"
        private const val IO_EXCEPTION_LOG_MESSAGE = "saveAttachment() failed with error"
    }
}
