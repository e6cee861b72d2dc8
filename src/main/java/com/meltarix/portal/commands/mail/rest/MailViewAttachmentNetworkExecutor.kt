/*
 * Resolves a temporary URL for a mail attachment by combining the local mail row with a backend
 * request. getCloudUploadUrlForAttachment reads the mail's body URI through getMailCursor and
 * strips it down to the mail identifier. It takes the attachment id from the last path segment of
 * the attachment URI, asks the communicator for the temporary URI, and returns the response body
 * as text. Request, IO and URI parse errors are rewrapped as MailViewAttachmentException, as are a
 * missing row, a missing account and an empty result.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.cursorutil.BetterCursor
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider
import dagger.Reusable
import java.io.IOException
import java.net.URI
import org.apache.commons.io.IOUtils
import timber.log.Timber

@Reusable
class MailViewAttachmentNetworkExecutor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences
) {
    @Throws(MailViewAttachmentException::class)
    fun getCloudUploadUrlForAttachment(mailId: Long, attachmentUri: String, accountId: Long): String {
        Timber.v("Start getCloudUploadUrlForAttachment")
        try {
            // use closes the cursor on every exit, including the return and throws inside the
            // block; a null cursor skips the block and ends in the throw below.
            getMailCursor(mailId)?.use {
                if (!it.moveToFirst()) {
                    throw MailViewAttachmentException("Mail entry not found", Throwable())
                }

                val mailBodyUri: String = it.getString("mailBodyURI")
                val cleanedMailBodyUri = mailBodyUri.cleanMailBodyUri()
                // For an attachment URI whose path is /a/b/42 the id is 42; a malformed URI makes
                // URI.create throw IllegalArgumentException, which is caught below.
                val attachmentId = URI.create(attachmentUri).path.substringAfterLast("/")
                val account = getAccount(accountId)
                if (cleanedMailBodyUri.isEmpty() || account == null) {
                    throw MailViewAttachmentException("MailUuid is empty or account is null", Throwable())
                }
                return getTemporaryUri(cleanedMailBodyUri, attachmentId, account)
                    ?: throw MailViewAttachmentException("Temporary Uri is null", Throwable())
            }

            throw MailViewAttachmentException("MailCursor is empty", Throwable())
        } catch (e: RequestException) {
            throw MailViewAttachmentException("Network request excpetion", e)
        } catch (e: IOException) {
            throw MailViewAttachmentException("Could not get attachment upload uri", e)
        } catch (e: IllegalArgumentException) {
            throw MailViewAttachmentException("Could not parse attachmentUri", Throwable())
        }
    }

    @Throws(RequestException::class, IOException::class, MailViewAttachmentException::class)
    private fun getTemporaryUri(mailUuid: String, attachmentId: String, account: Account): String? {
        val response =
            mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
                .getAttachmentTemporaryUri(mailUuid, attachmentId)
        // An unsuccessful status throws here; a successful response with no body yields null,
        // which the caller turns into its own exception.
        if (!response.isSuccessful) {
            throw MailViewAttachmentException(
                MailViewAttachmentNetworkExecutor::class.java.simpleName + " Attachment could not get downloaded -> body of response is null",
                Throwable()
            )
        }

        return response.body()?.byteStream()?.let {
            IOUtils.toString(it)
        }
    }

    /**
     * Only these four columns are requested for the mail row; the caller reads mailBodyURI from
     * it.
     */
    fun getMailCursor(mailId: Long): BetterCursor? {
        return mailProviderClient.getMail(
            mailId,
            "bodyDownloaded",
            "account_id",
            "mailBodyURI",
            "pgpType"
        )
    }

    /**
     * Each replace removes every occurrence, not only a prefix; ../../Mail/abc/Body becomes
     * Mail/abc/Body, then Mail/abc, then abc.
     */
    private fun String.cleanMailBodyUri() = this.replace("../", "")
        .replace("/Body", "")
        .replace("Mail/", "")

    private fun getAccount(accountId: Long): Account? = preferences.getAccount(accountId)
}
