/*
 * Queue command that sends one virtual folder's stored clear-new query to the server for an
 * account. Its dependencies are injected in init, when the command is constructed, so they are set
 * before doCommand runs. doCommand loads the virtual folder, URL-decodes its query as UTF-8 and
 * passes it to the account's MailCommunicator. A successful response maps to SUCCESS and any other
 * response maps to FAILURE. Request, JSON and I/O errors are rethrown as QueueException with the
 * original message and cause.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import java.io.IOException
import java.net.URLDecoder
import javax.inject.Inject

/**
 * Command for virtual folders to get rid of flags with "$New" on the server, using the folder's clear-new query.
 */
class ClearNewRestCommand(
        private val accountUuid: String,
        private val virtualFolderId: Long) : Command<CommandResult> {
    @Inject
    lateinit var virtualFolderRepository: VirtualFolderRepository

    @Inject
    lateinit var mailRepository: MailRepository

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Throws(CommandException::class)
    override fun doCommand(): CommandResult {
        // If the folder is missing, a QueueException is thrown before any communicator is created
        // or any request is sent.
        val folder = virtualFolderRepository.getVirtualFolder(Folder.VirtualFolder(virtualFolderId))
                ?: throw QueueException("Unable to find virtual folder in the DB: $virtualFolderId", true)
        return try {
            val communicator = getCommunicator(accountUuid)
            // URLDecoder also turns each '+' into a space, so the query sent is the decoded form
            // of what the folder stores.
            val query = URLDecoder.decode(folder.clearNewQuery, "UTF-8")

            if (communicator.clearNew(query).isSuccessful) {
                CommandResult.SUCCESS
            } else {
                CommandResult.FAILURE
            }
        } catch (e: RequestException) {
            // Each of these failures is wrapped the same way, with the flag set to true as in the
            // missing-folder case.
            throw QueueException(e.message, true, e)
        } catch (e: JsonParseException) {
            throw QueueException(e.message, true, e)
        } catch (e: JsonMappingException) {
            throw QueueException(e.message, true, e)
        } catch (e: IOException) {
            throw QueueException(e.message, true, e)
        }
    }

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(AccountUnavailableException::class)
    private fun getCommunicator(accountUuid: String): MailCommunicator {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid)
    }
}
