/*
 * Fetches attachment thumbnails and identities for an account, and updates identities, through the
 * communicator the provider returns for that account ID. Failed HTTP responses and
 * RequestException become null or false instead of being thrown. Thumbnail bytes are streamed from
 * the response body into a file in the app cache directory, named from the attachment URI and
 * requested size, and the caller gets a file URI to that copy. Each public call looks up the
 * communicator again, so the only state kept between calls is the lazily resolved cache directory.
 */
package com.meltarix.portal.android.mail.compose.rest

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.compose.network.models.IdentitiesResponse
import com.meltarix.portal.android.mail.draftsync.exceptions.DraftSyncException
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale

class ComposeNetworkExecutor(
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    context: Context
) {
    /**
     * Resolved from the context on the first thumbnail save, not when the executor is constructed.
     */
    private val cacheDirectory: File by lazy { context.cacheDir }

    @Throws(DraftSyncException::class, FileNotFoundException::class)
    suspend fun downloadAttachmentThumbnail(
        accountId: Long,
        mailUri: String,
        attachmentId: String,
        attachmentUri: String,
        width: Int = 0,
        height: Int = 0
    ): Uri? {
        // Only RequestException is caught, so a FileNotFoundException from opening the cache file,
        // as the annotation declares, reaches the caller.
        return try {
            val composeCommunicator = composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId)
            val response = composeCommunicator.downloadAttachments(mailUri, attachmentId, width, height)
            if (response.isSuccessful) {
                // The stream is closed by use once the copy returns; an unsuccessful response
                // yields null and writes no file.
                response.body()?.byteStream().use { inputStream ->
                    saveAttachmentDataToFile(inputStream, attachmentUri, width, height)
                }
            } else {
                null
            }
        } catch (e: RequestException) {
            Timber.e(e, "Error while downloading attachment thumbnail with $attachmentId")
            return null
        }
    }

    @Throws(FileNotFoundException::class)
    private fun saveAttachmentDataToFile(
        inputStream: InputStream?,
        attachmentUri: String,
        width: Int,
        height: Int
    ): Uri {
        val thumbnailFile = getThumbnailFile(attachmentUri, width, height)
        // FileOutputStream truncates an existing file, so downloading the same attachment URI at
        // the same size again replaces the earlier copy.
        FileOutputStream(thumbnailFile).use { outputStream ->
            IOUtils.copy(inputStream, outputStream)
            outputStream.flush()
        }
        return Uri.fromFile(thumbnailFile)
    }

    private fun getThumbnailFile(attachmentUri: String, width: Int, height: Int): File {
        val cleanAttachmentUri = cleanMailUid(attachmentUri)
        // For example "../Mail/abc/def" at 100 by 50 becomes "abc/def" after cleaning, then
        // "abc_def", giving "attachment_thumbnail_abc_def_100x50.temp".
        val attachmentIdReplacedCharacters = cleanAttachmentUri.replace("/", "_")
        val fileName = String.format(
            Locale.US, "%s_%s_%dx%d.temp",
            ATTACHMENT_THUMBNAIL_FILE_PREFIX, attachmentIdReplacedCharacters, width, height
        )
        return File(cacheDirectory, fileName)
    }

    private fun cleanMailUid(mailBodyUri: String): String {
        return mailBodyUri.replace("../", "")
            .replace("Mail/", "")
    }

    suspend fun downloadIdentities(accountId: Long): IdentitiesResponse? {
        return try {
            val composeCommunicator = composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId)
            val response = composeCommunicator.downloadIdentities()
            // A successful response with a null body also gives null, so callers cannot tell it
            // apart from a failure.
            return if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: RequestException) {
            null
        }
    }

    suspend fun updateIdentity(accountId: Long, emailAddress: String, identity: Identity): Boolean {
        return try {
            val composeCommunicator = composeCommunicatorProvider.getComposeServiceNetworkCommunicator(accountId)
            val response = composeCommunicator.updateIdentityName(emailAddress, identity)
            // Only the HTTP status is reported; the response body is never read.
            response.isSuccessful
        } catch (e: RequestException) {
            false
        }
    }

    companion object {
        private const val ATTACHMENT_THUMBNAIL_FILE_PREFIX = "attachment_thumbnail"
    }
}
