/*
 * Fetches the header block of one stored mail from the server and returns it as a map from header
 * name to URL-decoded value. doCommand resolves the account and the mail locally and derives the
 * server path from the mail's body URI. It then reads the response body as text and splits it into
 * lines. A missing account, a missing mail or an unsuccessful response yields an empty map. A
 * RequestException is handed to NetworkCommandHelper, and if that returns, the map built so far is
 * returned.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.BufferedReader
import java.net.URLDecoder
import javax.inject.Inject

class DownloadMessageRFCHeaderCommand(
        val accountId: Long,
        val mailId: Long) : Command<Map<String, String>> {

    @Inject lateinit var mailProviderClient: MailProviderClient
    @Inject lateinit var mailCommunicatorProvider: MailCommunicatorProvider
    @Inject lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // An unknown account returns early, before any communicator is requested.
        val account = preferences.getAccount(accountId) ?: return headers
        val communicator = getCommunicator(account.uuid)
        try {
            val mail = mailProviderClient.getMail(mailId) ?: return headers
            // The mail must have a body URI; a null one throws NullPointerException, which the
            // RequestException catch does not handle.
            val mailBodyUri = mail.mailBodyUri!!
            val response = communicator.getMessageRFCHeader(cleanMailBodyUri(mailBodyUri))
            if (response.isSuccessful) {
                response.body()
                        ?.byteStream()
                        ?.bufferedReader()
                        ?.use(BufferedReader::readText)
                        ?.splitToSequence('\n')
                        ?.forEach {
                            // The key is the text before the first ':' and the value the text
                            // after the last one, so "X-Id:abc%20d" gives "X-Id" to "abc d". A
                            // line with no colon maps to itself, and a repeated name keeps its
                            // last value.
                            val splitted = it.split(':')
                            val headerKey = splitted.first()
                            val headerValue = URLDecoder.decode(splitted.last(), "UTF-8")
                            headers[headerKey] = headerValue
                        }
            }
        } catch (requestException: RequestException) {
            NetworkCommandHelper.handleRequestException(requestException)
        }
        return headers
    }

    private fun getCommunicator(accountUuid: String): MailCommunicator {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid)
    }

    private fun cleanMailBodyUri(mailBodyUri: String): String {
        // Every occurrence of each part is removed, not just a prefix, so "../Mail/123/Body"
        // becomes "Mail/123/Body", then "Mail/123", then "123".
        return mailBodyUri
                .replace("../", "")
                .replace("/Body", "")
                .replace("Mail/", "")
    }
}
