package com.meltarix.portal.ui.maildetails.mailheader

import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * Fetches the full header of a stored mail from the mail service, as (name, value) lines in their
 * order; folded lines are joined.
 */
class RfcHeaderCommand(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailRepository: MailRepository,
    private val accountUuid: String,
    private val mailId: Long
) : Command<List<Pair<String, String>>> {

    override fun doCommand(): List<Pair<String, String>> {
        val mail = mailRepository.getMailBlocking(mailId)
            ?: throw CommandException("Mail $mailId is not stored")
        val response = mailCommunicatorProvider.getMailCommunicator(accountUuid).getMessageRFCHeader(mail.remoteMailUid)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw CommandException("The header of mail $mailId could not be loaded: ${response.code()}")
        }
        return parse(body.string())
    }

    companion object {
        /**
         * Splits a header block into its fields; a line starting with a space or tab continues
         * the field before it.
         */
        fun parse(header: String): List<Pair<String, String>> {
            val fields = mutableListOf<Pair<String, String>>()
            for (line in header.lines()) {
                if (line.isEmpty()) {
                    continue
                }
                if ((line[0] == ' ' || line[0] == '\t') && fields.isNotEmpty()) {
                    val (name, value) = fields.removeAt(fields.lastIndex)
                    fields.add(name to (value + " " + line.trim()))
                } else {
                    val colon = line.indexOf(':')
                    if (colon > 0) {
                        fields.add(line.substring(0, colon).trim() to line.substring(colon + 1).trim())
                    }
                }
            }
            return fields
        }
    }
}
