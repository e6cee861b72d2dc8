/*
 * Runs a server-side mail search for an account and returns the hits grouped by folder.
 * searchForMessages adds the outbox to the query's excluded folders and sends the query. It hands
 * a non-null body to generateMailsPerFolderMap, which groups the headers and rewrites their URIs
 * through updateMailsUri. An unsuccessful status throws CommandException. A RequestException goes
 * to NetworkCommandHelper, and if that returns, the result stays empty.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import timber.log.Timber

class SearchRequestExecutor(private val mailCommunicatorProvider: MailCommunicatorProvider) {

    @Throws(CommandException::class)
    fun searchForMessages(
        accountUuid: String,
        compositeMailQueryRepresentation: CompositeMailQueryRepresentation
    ): Map<String, List<RestMessageHeaderResponse>> {
        // Starts empty, so a missing body or a handled RequestException returns an empty map.
        var mailsPerFolderMap = emptyMap<String, List<RestMessageHeaderResponse>>()
        try {
            val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).searchForMessages(
                excludeOutboxFolder(compositeMailQueryRepresentation)
            )
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    mailsPerFolderMap = generateMailsPerFolderMap(responseBody)
                    Timber.d("Size: %s", mailsPerFolderMap.size)
                }
            } else {
                throw CommandException("Could not search for messages")
            }
        } catch (e: RequestException) {
            NetworkCommandHelper.handleRequestException(e)
        }
        return mailsPerFolderMap
    }

    /**
     * Exclude Outbox from the search.
     * @param compositeMailQuery a CompositeMailQueryRepresentation representing the query for search.
     * @return a CompositeMailQueryRepresentation with Outbox folder excluded.
     */
    private fun excludeOutboxFolder(compositeMailQuery: CompositeMailQueryRepresentation): CompositeMailQueryRepresentation {
        // Adds to any exclusions already in the query; copy builds a new query instead of changing
        // the caller's.
        val excludeFolderTypeOrId =
            compositeMailQuery.excludeFolderTypeOrId + "OUTBOX"
        return compositeMailQuery.copy(
            excludeFolderTypeOrId = excludeFolderTypeOrId
        )
    }

    private fun generateMailsPerFolderMap(response: RestMessagesHeadersListResponse): Map<String, MutableList<RestMessageHeaderResponse>> {
        // Example: headers in folders INBOX, INBOX and Archive give two keys: INBOX holds two
        // headers and Archive one, in reply order.
        return response.mails
            .groupBy { it.attribute.folderIdentifier }
            .mapValues { mails ->
                mails.value.map {
                    // apply changes the response's own header objects, so the returned lists hold
                    // those same instances.
                    it.apply {
                        updateMailsUri(it)
                    }
                } as MutableList<RestMessageHeaderResponse>
            }
    }

    /**
     * Prefixes the mail, body and attachment URIs with "../../Mail/".
     */
    private fun updateMailsUri(it: RestMessageHeaderResponse) {
        // Every mail, body and attachment URI gets the same prefix; for example, a mailURI of 42
        // becomes ../../Mail/42.
        it.mailURI = "../../Mail/${it.mailURI}"
        it.mailBodyURI = "../../Mail/${it.mailBodyURI}"
        it.attachments.attachment.forEach { attachment ->
            attachment.attachmentURI = "../../Mail/${attachment.attachmentURI}"
            attachment.temporaryURIfactoryURI =
                "../../Mail/${attachment.temporaryURIfactoryURI}"
        }
    }
}
