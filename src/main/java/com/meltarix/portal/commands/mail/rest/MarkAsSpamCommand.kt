/*
 * Marks a batch of messages as spam on the server, then brings local storage in line with the
 * reply. doCommand sends the request and, for a successful reply with a body, passes that body to
 * handleResponseBody, which deletes locally the messages the server no longer lists. A
 * RequestException becomes a FAILURE result. An unsuccessful HTTP status, or an account that is
 * gone, is raised as QueueException.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

class MarkAsSpamCommand(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailProviderClient: MailProviderClient,
    private val account: Account,
    private val messageUids: List<String>
) : Command<CommandResult> {
    @Throws(QueueException::class)
    override fun doCommand(): CommandResult {
        return try {
            val response = mailCommunicatorProvider.getMailCommunicator(account.toAccountId())
                .markAsSpam(messageUids)

            if (response.isSuccessful) {
                // A successful reply with no body skips the local cleanup but still returns
                // SUCCESS.
                response.body()?.apply {
                    handleResponseBody(this)
                }
            } else {
                throw QueueException(
                    "Could not mark as spam the request was not successful: ${response.code()}",
                    true
                )
            }

            CommandResult.SUCCESS
        } catch (e: RequestException) {
            // If the helper returns, the command reports FAILURE instead of throwing.
            NetworkCommandHelper.handleRequestException(e)
            CommandResult.FAILURE
        } catch (e: AccountUnavailableException) {
            throw QueueException("Could not mark as spam since account is gone", true)
        }
    }

    private fun handleResponseBody(body: RestMessagesHeadersListResponse) {
        // An empty list in the reply means every requested message left the server, so all of them
        // are deleted locally.
        if (!body.hasMails()) {
            Timber.i("Removing all mails since they are directly deleted")
            mailProviderClient.deleteMailsByUuid(messageUids.toTypedArray())
        } else if (body.mails.size != messageUids.size) {
            // find all uids which are not in the response's list and then delete them locally.
            val deletedMailUids = messageUids.filter { mailUid ->
                body.mails.none { mail -> mail.mailURI == mailUid }
            }

            // Example: uids a, b and c are sent, and the reply lists mails whose mailURI is a or
            // c; the counts differ, so only b is deleted. When the counts match, this branch does
            // not run and nothing is deleted.
            Timber.i("Removing gone mails %s", deletedMailUids)
            mailProviderClient.deleteMailsByUuid(deletedMailUids.toTypedArray())
        } else {
            Timber.i("No mails removed")
        }
    }
}
