/*
 * Fetches header listings for a smart folder's remote query through the account's communicator and
 * turns the HTTP outcome into a response object or an exception. A success returns the body with
 * its ETag attached. A 304 returns an empty response marked unmodified. Any other status, or a
 * success without a body, throws ResponseCodeException.
 */
package com.meltarix.portal.android.mail.mailsync.network

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.exception.ResponseCodeException
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import dagger.Lazy
import java.io.IOException

class DownloadSmartFolderMessagesHeadersCommand(private val adapter: Lazy<MailSyncModuleAdapter>) {

    companion object {
        private const val REVISION_MIN_CONDITION_NAME = "mail.revision.min:"
        const val DATE_AFTER_CONDITION_NAME = "mail.internaldate.after:"
        private const val DATE_BEFORE_CONDITION_NAME = "mail.internaldate.before:"
    }

    @Throws(CommandException::class)
    fun execute(
        accountUuid: String,
        virtualFolder: VirtualFolderEntity,
        numberOfMessages: Int,
        conditions: MutableList<String> = mutableListOf(),
        eTag: String? = null,
        afterTimeStamp: Long? = null,
        beforeTimeStamp: Long? = null
    ): RestMessagesHeadersListResponse {

        // These appends change the caller's list when one is passed in. For example, eTag "42"
        // adds "mail.revision.min:42", and afterTimeStamp 1000 adds
        // "mail.internaldate.after:1000".
        eTag?.let { conditions.add(REVISION_MIN_CONDITION_NAME + it) }
        afterTimeStamp?.let { conditions.add(DATE_AFTER_CONDITION_NAME + it) }
        beforeTimeStamp?.let { conditions.add(DATE_BEFORE_CONDITION_NAME + it) }

        return try {
            adapter.get()
                .getMailSyncServiceCommunicator(accountUuid)
                .getMessagesHeaders(virtualFolder.remoteQuery, numberOfMessages, conditions, eTag)
                .let { response ->
                    when {
                        // The ETag header is copied onto the body so the caller can pass it back
                        // as eTag on the next sync.
                        response.isSuccessful -> response.body()?.apply { this.etag = response.headers()["ETag"] }
                            ?: throw ResponseCodeException("DownloadSmartFolderMessagesHeadersCommand", response.code())
                        // 304 Not Modified carries no body, so an empty placeholder flagged
                        // isModified = false is returned.
                        response.code() == 304 -> RestMessagesHeadersListResponse().apply { isModified = false }
                        else -> throw ResponseCodeException("DownloadSmartFolderMessagesHeadersCommand", response.code())
                    }
                }
        } catch (requestException: RequestException) {
            // A network failure hidden inside RequestException is rethrown as IOException, with
            // the original as its cause. Other request errors propagate unchanged.
            throw requestException.innerException?.takeIf { it is IOException }
                ?.let { IOException("IO exception", requestException) }
                ?: requestException
        }
    }
}
