/*
 * Fetches a mail's meta info from the backend by its uid and copies each returned attachment URI
 * onto the matching local compose attachment. Dependencies are injected in the initializer, so
 * they are set before doCommand runs. Attachments are paired by position: the i-th returned
 * attachment updates attachments[i]. Nothing is written unless the returned list is non-empty and
 * exactly as long as the local one. A MessagingException is logged and swallowed, so the command
 * then completes without raising a CommandException.
 */
package com.meltarix.portal.commands.mail.rest

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.ComposeAttachment
import com.meltarix.portal.network.MailCommunicatorProvider
import javax.inject.Inject
import timber.log.Timber

class GetMailMetaInfoCommand(
    private val account: Account,
    private val mailUid: String,
    private val mailId: Long,
    private val attachments: List<ComposeAttachment>
) : CompletableCommand {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    @Inject
    lateinit var communicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    /**
     * Injection must happen at construction, since doCommand reads the lateinit fields above and
     * would throw if they were unset.
     */
    init {

        // Inject class by DI
        ComponentProvider.getApplicationComponent().inject(this)
    }

    @Throws(CommandException::class)
    override fun doCommand() {
        try {
            val response = communicatorProvider.getMailCommunicator(account.uuid)
                .getMetaInfo(mailUid)

            if (response != null && response.isSuccessful && response.body() != null) {
                val responseBody = response.body()
                // The equal-size check keeps attachments[i] in range; with 3 returned and 2 local
                // attachments, no URI is updated at all.
                if (responseBody?.attachments?.attachment != null
                    && responseBody.attachments.attachment.isNotEmpty()
                    && attachments.size == responseBody.attachments.attachment.size) {
                    var i = 0
                    for (attachment in responseBody.attachments.attachment) {
                        // The returned URI is stored in relative form; a returned value x becomes
                        // ../../Mail/x, the same prefix the batch handler applies to mail ids.
                        val attachmentURI = "../../Mail/" + attachment.attachmentURI
                        attachmentRepository.updateAttachmentURI(mailId, attachments[i].id, attachmentURI)
                        i++
                    }
                }
            }
        } catch (e: MessagingException) {
            handleGenericError(e)
        }
    }

    private fun handleGenericError(e: Exception) {
        Timber.e(e, "processPendingDraftUpload failed because of an error.")
    }
}
