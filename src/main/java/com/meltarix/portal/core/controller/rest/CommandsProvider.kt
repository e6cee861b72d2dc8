package com.meltarix.portal.core.controller.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.commands.mail.rest.MarkAsSpamCommand
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand
import com.meltarix.portal.core.Flag
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider

import javax.inject.Inject

/**
 * Creates the REST commands that the mail operations run, so that they can be replaced in tests.
 */
class CommandsProvider @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailProviderClient: MailProviderClient
) {

    fun getClearNewCommand(accountUuid: String, virtualFolderId: Long) =
        ClearNewRestCommand(accountUuid, virtualFolderId)

    fun getDeleteMessagesCommand(account: Account, messageUids: List<String>, moveToTrash: Boolean) =
        DeleteMessagesCommand(account, messageUids, moveToTrash)

    fun getMarkAsSpamCommand(account: Account, messageUids: List<String>) =
        MarkAsSpamCommand(mailCommunicatorProvider, mailProviderClient, account, messageUids)

    fun getMoveMessagesCommand(accountUuid: String, folderId: Long, messageUids: List<String>) =
        MoveMessagesRestCommand(accountUuid, folderId, messageUids)

    fun getSetFlagCommand(account: Account, isFlagged: Boolean, flag: Flag, messageUids: Array<String>) =
        SetFlagRestCommand(account.uuid, messageUids, flag, isFlagged)

    fun getSpamSettingCommand(account: Account, omitTimeout: Boolean) =
        GetSpamSettingCommand(account.id, omitTimeout)
}
