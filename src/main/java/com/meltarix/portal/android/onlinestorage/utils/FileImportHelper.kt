package com.meltarix.portal.android.onlinestorage.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateFormat
import android.webkit.MimeTypeMap

import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashCalculatorInputStream
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.CDashResult
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.SmartDriveFileUtils
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.UploadFile
import com.meltarix.portal.android.onlinestorage.transfer.Source

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.UnknownServiceException
import java.security.NoSuchAlgorithmException
import java.sql.Date

import org.apache.commons.io.FilenameUtils
import org.apache.commons.io.IOUtils

import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.millis

/**
 * Helper for file situations with already existing usages.
 */
class FileImportHelper(private val currentTime: CurrentTime, private val filePropertiesResolver: FilePropertiesResolver) {

    /**
     * Copies the file from external source to accessible internal source
     *
     * @param context      used to access content provider
     * @param accountId    account id used to access an internal source
     * @param sourceUri the  resource to be copied
     * @return the copied file in the upload cache
     */
    @Throws(IOException::class)
    fun copyToInternalStorage(context: Context, accountId: AccountId, sourceUri: Uri): UploadFile {
        // Dispatches on the URI scheme alone. Any other scheme, including a null one, fails with
        // FileNotFoundException, so callers only have to handle IOException subtypes.
        return if (ContentResolver.SCHEME_FILE == sourceUri.scheme) {
            copyToInternalStorageSchemeFile(accountId, File(sourceUri.path))
        } else if (ContentResolver.SCHEME_CONTENT == sourceUri.scheme) {
            copyToInternalStorageSchemeContent(context = context, accountId = accountId, sourceUri = sourceUri)
        } else {
            throw FileNotFoundException("Uri scheme unknown")
        }
    }

    /**
     * Copies a local file into the cache and keeps the source's display name and last-modified
     * time. If the copy fails with an IOException, the half-written cache file is handed to the
     * temporary-upload cleanup before the exception is rethrown.
     */
    @Throws(IOException::class)
    private fun copyToInternalStorageSchemeFile(accountId: AccountId, sourceFile: File): UploadFile {
        val sourceFileName = ResourceHelper.getNameFromFilePath(sourceFile.path) ?: sourceFile.name
        val destinationFile = createFileInUploadCache(accountId, sourceFileName, sourceFile.lastModified())
        return try {
            val cDashResult = copyFile(sourceFile, destinationFile)
            return UploadFile(destinationFile, sourceFileName, cDashResult)
        } catch (e: NoSuchAlgorithmException) {
            Timber.d(e, "no such algorithm")
            throw UnknownServiceException("NoSuchAlgorithmException during MessageDigest.getInstance(\"MD5\")")
        } catch (e: IOException) {
            Timber.w(e, "We got IOException while copying file. Maybe we are out of space")
            FileUtils.deleteFileIfItsTemporaryUpload(accountId, destinationFile)
            throw e
        } finally {
            // Runs on success and on failure alike, so a source that is itself a temporary upload
            // of this account is cleaned up once its bytes have been copied or the copy has been
            // abandoned.
            FileUtils.deleteFileIfItsTemporaryUpload(accountId, sourceFile)
        }
    }

    /**
     * The name and modification time are read from the provider before the stream is opened,
     * because the cache file's extension and timestamp depend on them.
     */
    @Throws(IOException::class)
    private fun copyToInternalStorageSchemeContent(context: Context, accountId: AccountId, sourceUri: Uri): UploadFile {
        var destinationFile: File? = null
        try {
            val sourceFileName = filePropertiesResolver.getFileName(sourceUri)
            destinationFile = createFileInUploadCache(accountId, sourceFileName, filePropertiesResolver.getModificationDateMillis(sourceUri))
            // openInputStream can return null. In that case an IllegalArgumentException is thrown,
            // which none of the catch blocks below handle.
            context.contentResolver.openInputStream(sourceUri)?.let {
                val cDashResult = copyFile(it, destinationFile)
                return UploadFile(destinationFile, sourceFileName, cDashResult)
            } ?: throw IllegalArgumentException("This format of uri is not supported")
        } catch (ex: UnsupportedOperationException) {
            Timber.w(ex)
            throw FileNotFoundException(ex.message)
        } catch (e: NoSuchAlgorithmException) {
            Timber.d(e, "no such algorithm")
            throw UnknownServiceException("NoSuchAlgorithmException during MessageDigest.getInstance(\"SHA1\")")
        } catch (e: IOException) {
            Timber.w(e, "We got IOException while copying file. Maybe we are out of space")
            // destinationFile is still null if the failure came before the cache file was created,
            // so there is nothing to delete in that case.
            destinationFile?.let { FileUtils.deleteFileIfItsTemporaryUpload(accountId, it) }
            throw e
        } finally {
            Io.closeQuietly(null as Cursor?)
        }
    }

    /**
     * finalizeCalculation has to run after copyInputStreamToFile has read the stream to its end
     * and before cDashResult is read, so the result covers every copied byte. Both the raw stream
     * and its wrapper are closed in every outcome.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun copyFile(inputStream: InputStream, targetFile: File): CDashResult {
        var calculationStream: CDashCalculatorInputStream? = null
        return try {
            calculationStream = CDashCalculatorInputStream(inputStream, 4 * 1024 * 1024)
            org.apache.commons.io.FileUtils.copyInputStreamToFile(calculationStream, targetFile)
            calculationStream.finalizeCalculation()
            calculationStream.cDashResult
        } finally {
            Io.closeQuietly(inputStream)
            Io.closeQuietly(calculationStream)
        }
    }

    /**
     * @param locallyCachedFile file to calculate CDash from
     * @return CDash result of given file
     * @throws IOException              if file could not be read or sha1 algorithm is not supported on this device
     */
    @Throws(IOException::class)

    fun calculateFileCDash(locallyCachedFile: File): CDashResult {
        // Checks existence and directory status first, so a missing or wrong path gives a clear
        // IOException rather than one from FileInputStream.
        if (!locallyCachedFile.exists()) {
            throw IOException("Source file '$locallyCachedFile' doesn't exists")
        }

        if (locallyCachedFile.isDirectory) {
            throw IOException("Source file '$locallyCachedFile' exists but is a directory")
        }

        var inputStream: InputStream? = null
        return try {
            inputStream = CDashCalculatorInputStream(BufferedInputStream(FileInputStream(locallyCachedFile)), 4 * 1024 * 1024)
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (inputStream.read(buffer) > 0);
            inputStream.finalizeCalculation()
            inputStream.cDashResult
        } catch (e: NoSuchAlgorithmException) {
            Timber.d(e, "no such algorithm")
            // A missing digest algorithm is reported as UnknownServiceException, an IOException
            // subtype, which keeps the declared throws clause.
            throw UnknownServiceException("NoSuchAlgorithmException during MessageDigest.getInstance(\"SHA1\")")
        } finally {
            Io.closeQuietly(inputStream)
        }
    }

    /**
     * @param accountId    account whose upload cache is used
     * @param sourceFileName a file name to be created in upload cache
     * @param modificationTime last modified time to set, ignored if negative
     * @return created file in upload cache
     * @throws IOException if the file could not be created
     */
    @Throws(IOException::class)
    private fun createFileInUploadCache(accountId: AccountId, sourceFileName: String, modificationTime: Long): File {
        val extension = FilenameUtils.getExtension(sourceFileName)
        // The cache file name is the current wall-clock milliseconds plus the source extension.
        // For example, "report.pdf" at 1234 ms gives a file named from "1234" and "pdf", so the
        // original name does not appear on disk.
        val destinationFile = FileUtils.getCacheUploadFile(accountId, System.currentTimeMillis().toString(), extension)
        SmartDriveFileUtils.createDirectoryIfNeeded(destinationFile.parentFile)
        // A file that already exists at that path is reused as it is. A failed create is only
        // logged, not thrown.
        if (!destinationFile.exists() && !destinationFile.createNewFile()) {
            Timber.e("Failed to create new file: %s", destinationFile)
        }

        // A negative time, such as -1, skips the timestamp, so the file keeps the time it was
        // created and only a warning is logged.
        val success = setLastModified(destinationFile, modificationTime)
        if (!success) {
            Timber.w("Failed to set last modified for the file: %s", destinationFile)
        }
        return destinationFile
    }

    private fun setLastModified(file: File, modificationTime: Long): Boolean {
        return if (modificationTime >= 0) {
            file.setLastModified(modificationTime)
        } else false
    }

    /**
     * Validates both ends first, then copies. The source's last-modified time is carried over to
     * the copy.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun copyFile(srcFile: File, destFile: File): CDashResult {
        assertInput(srcFile, destFile)
        return doCopyFile(srcFile, destFile, true)
    }

    @Throws(IOException::class)
    private fun assertInput(srcFile: File, destFile: File) {
        validateSource(srcFile, destFile)
        validateDestination(destFile)
    }

    @Throws(IOException::class)
    private fun validateDestination(destFile: File?) {
        if (destFile == null) {
            throw IllegalArgumentException("Destination must not be null")
        }
        // An existing destination must be writable. The later FileOutputStream truncates it.
        if (destFile.exists() && !destFile.canWrite()) {
            throw IOException("Destination '" + destFile + "' exists but is read-only")
        }
        val parentFile = destFile.parentFile
        // mkdirs returns false both on failure and when the directory already exists, so the
        // isDirectory check separates the two cases.
        if (parentFile != null && !parentFile.mkdirs() && !parentFile.isDirectory) {
            throw IOException("Destination '" + parentFile + "' directory cannot be created")
        }
    }

    @Throws(IOException::class)
    private fun validateSource(srcFile: File?, destFile: File) {
        if (srcFile == null) {
            throw IllegalArgumentException("Source must not be null")
        }
        if (!srcFile.exists()) {
            throw FileNotFoundException("Source '" + srcFile + "' does not exist")
        }
        if (srcFile.isDirectory) {
            throw IOException("Source '" + srcFile + "' exists but is a directory")
        }
        // Canonical paths resolve links and relative segments. Without this check, opening the
        // output stream would truncate a source that is the same file as the destination.
        if (srcFile.canonicalPath == destFile.canonicalPath) {
            throw IOException("Source '" + srcFile + "' and destination '" + destFile + "' are the same")
        }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun doCopyFile(srcFile: File, destFile: File, preserveFileDate: Boolean): CDashResult {
        if (destFile.exists() && destFile.isDirectory) {
            throw IOException("Destination '" + destFile + "' exists but is a directory")
        }
        var fos: FileOutputStream? = null
        var input: CDashCalculatorInputStream? = null
        return try {
            fos = FileOutputStream(destFile)
            input = CDashCalculatorInputStream(BufferedInputStream(FileInputStream(srcFile)), 4 * 1024 * 1024)
            IOUtils.copy(input, fos)
            input.finalizeCalculation()
            input.cDashResult
        } finally {
            Io.closeQuietly(fos)
            Io.closeQuietly(input)
        }.also {
            val srcLen = srcFile.length()
            val dstLen = destFile.length()
            if (srcLen != dstLen) {
                throw IOException(
                        "Failed to copy full contents. Source file size " +
                                srcLen +
                                " dest file size '" +
                                dstLen
                )
            }
            // A failed timestamp update is only logged and does not fail the copy.
            if (preserveFileDate && !setLastModified(destFile, srcFile.lastModified())) {
                Timber.w("setLastModified failed")
            }
        }
    }

    /**
     * Makes a cache copy, then renames it in the same directory to "#" + millis + "#" + displayed
     * name. For example, 42 ms and "a.jpg" give "#42#a.jpg". If the rename fails, the unrenamed
     * copy is returned.
     */
    @Throws(IOException::class)
    fun copyToTemporaryFileFromUri(context: Context, accountId: AccountId, sourceUri: Uri): File {
        val existingFile = copyToInternalStorage(context, accountId, sourceUri)
        val actualFileName = File(existingFile.parent, "#" + currentTime.millis + "#" + existingFile.displayedName)

        return if (!existingFile.renameTo(actualFileName)) {
            Timber.e("rename failed for %s", actualFileName.absolutePath)
            existingFile
        } else {
            actualFileName
        }
    }

    /**
     * Reads the display name, MIME-derived extension and modification time from the content
     * resolver. The resolver is fetched lazily on first use.
     */
    class FilePropertiesResolver(context: Context, val currentTime : CurrentTime){
        private val contentResolver : ContentResolver by lazy { context.contentResolver }

        fun getFileName(uri: Uri): String {
            // With no usable display name, the name is built from the current time in the pattern
            // yyyy-MM-dd--hh-mm-ss, followed by the extension from the MIME type if one is known.
            val fileName = getFileNameFrom(uri)
                    ?: return "${DateFormat.format("yyyy-MM-dd--hh-mm-ss", Date(currentTime.millis))}${getFileExtension(uri)?.let { ".$it" } ?: ""}"
            // Any dot counts as an extension. For example, "photo" with type image/jpeg becomes
            // "photo.jpg", while "v1.2 notes" is kept unchanged.
            return if (!fileName.contains(".")) {
                // the provider gave a name without extension, derive it from the mime type
                fileName + (getFileExtension(uri)?.let { ".$it" } ?: "")
            } else fileName
        }

        private fun getFileExtension(uri: Uri): String? {
            val mime = contentResolver.getType(uri)
            // Returns null when the provider reports no type or the platform map has no extension
            // for it.
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        }

        /**
         * Takes only the last path segment of the provider's name, so "../x.txt" becomes "x.txt".
         * Names that are empty, "." or ".." give null.
         */
        private fun getFileNameFrom(uri: Uri): String? {
            return contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { metaCursor ->
                if (metaCursor.moveToFirst()) {
                    val index = metaCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1) metaCursor.getString(index) else null
                } else null
            }?.let { FilenameUtils.getName(it) }
                    ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        }

        fun getModificationDateMillis(uri: Uri): Long {
            // Returns the current time when the query returns no cursor, the cursor has no rows or
            // there is no date_modified column. Otherwise the column value is returned without
            // conversion.
            return contentResolver.query(uri, null, null, null, null)?.use { metaCursor ->
                if (metaCursor.moveToFirst()) {
                    val index = metaCursor.getColumnIndex("date_modified")
                    if (index != -1) metaCursor.getLong(index) else currentTime.millis
                } else currentTime.millis
            } ?: currentTime.millis
        }
    }

    companion object {

        private const val DEFAULT_BUFFER_SIZE = 1024

        @JvmStatic
        fun isResourceExternalSource(source: Source): Boolean = ContentResolver.SCHEME_CONTENT == source.uri.scheme
    }
}
