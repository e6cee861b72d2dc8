/*
 * Asks the account's communicator for the IDs of messages in a smart folder's remote query that
 * are newer than a given date, and parses the plain-text body into a list. A non-success status
 * throws ResponseCodeException. A null body or a failure while reading the body yields an empty
 * list.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.android.mail.mailsync.response.MailUriHelper
import dagger.Lazy
import java.io.IOException
import timber.log.Timber

class GetSmartFolderMessageIdsCommand(private val adapter: Lazy<MailSyncModuleAdapter>) {

    @Throws(CommandException::class)
    fun execute(
        accountUuid: String,
        virtualFolder: VirtualFolderEntity,
        mailDateAfter: Long?,
        maxAmount: Int? = null
    ): List<String> {

        var listOfIds = listOf<String>()
        // A null date becomes "mail.internaldate.after:0", which requests messages from any date.
        val resolvedCondition = "mail.internaldate.after:${mailDateAfter ?: 0L}"

        try {
            adapter.get()
                .getMailSyncServiceCommunicator(accountUuid)
                .getMessagesIds(virtualFolder.remoteQuery, resolvedCondition, maxAmount)
                .also { response ->
                    if (response.isSuccessful.not()) {
                        // This exception is not caught by the handlers below, so it reaches the
                        // caller.
                        throw ResponseCodeException("GetMessagesIdsCommand", response.code())
                    }
                }
                .body()?.let {
                    // string() reads the whole body and can throw IOException, which the last
                    // catch handles.
                    listOfIds = convertToList(it.string())
                }
        } catch (requestException: RequestException) {
            // An exception thrown from a catch block is not caught by its sibling catch, so this
            // rewrapped IOException propagates rather than being logged.
            throw requestException.innerException?.takeIf { it is IOException }
                ?.let { java.io.IOException("IO exception", requestException) }
                ?: requestException
        } catch (ioException: IOException) {
            // Only failures raised inside the try land here. The method then returns the list
            // unchanged, which is still empty.
            Timber.e(ioException, "Failed while extracting ids from the response body")
        }

        return listOfIds
    }

    /**
     * Splits the body into lines, drops blank ones, and normalizes each through MailUriHelper. For
     * example, "a\n\nb\n" yields two entries, from "a" and "b".
     */
    fun convertToList(bodyString: String): List<String> = bodyString.lineSequence()
        .filter { it.isNotEmpty() }
        .map { MailUriHelper.ensureDoubleBackPath(it) }
        .toList()
}
