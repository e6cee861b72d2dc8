package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.tracking.PGP_COMPOSE_PGP_MAIL_SENT
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class ComposeViewModelCompose(
    private val mailSender: MailSender,
    private val attachmentHandler: AttachmentHandler,
    private val assembleMailData: AssembleMailData,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val tracker: Tracker,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val backgroundLoadingScheduler: Scheduler
) : ViewModel() {
    val composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    val progressLiveData = MutableLiveData<Event<Boolean>>()
    val sendMailStateLiveData = MutableLiveData<Event<SendMailState>>()
    val pgpOnLiveData = MutableLiveData<Boolean>()
    val encryptionError = MutableLiveData<Event<EncryptionError>>()

    /**
     * Signal entity used to communicate the result of saving a draft with the UI layer.
     */
    val draftStateLiveData = MutableLiveData<Event<DraftState>>()
    val attachmentStateLiveData = MutableLiveData<Event<AttachmentState>>()

    private val compositeDisposable = CompositeDisposable()

    private var shouldAutoSave = false

    fun validateAndSendPgpMail(userInput: ComposeActivityCompose.UiUserInput) {
        progressLiveData.postValue(Event(true))

        // Recipient checks and writing the MIME file happen on the background dispatcher, so
        // LiveData is updated with postValue here. If validation fails, nothing is posted here, so
        // the progress shown above is not turned off on this path.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            if (areRecipientsValid(userInput) && !hasInvalidPgpEmail(userInput)) {
                // The mail is written to a MIME message file which is then handed over for encryption
                val mimeMessageFile = composeMailPlugin.saveAndGetMimeMessageFile(
                    accountIdOrDefault,
                    fromIdentityLiveData.value,
                    composeAttachments.value,
                    userInput.subject,
                    userInput.bodyText,
                    quoteMailLiveData.value?.content
                )

                // A null or empty path means no MIME file was produced, so encryption cannot start
                // and PREPARE_12 is reported instead.
                if (mimeMessageFile.isNullOrEmpty()) {
                    encryptionError.postValue(Event(EncryptionError.PREPARE_12))
                } else {
                    val encryptMailTaskData = EncryptMailTaskData(
                        accountIdOrDefault,
                        getAllRecipientEmailAddresses(userInput).toList(),
                        fromIdentityLiveData.value?.address!!,
                        mimeMessageFile
                    )
                    encryptMailTaskLiveData.postValue(Event(encryptMailTaskData))
                }
            }
        }
    }

    fun deleteAttachment(attachmentTemporaryId: String) {
        val attachment = this.composeAttachments.value?.find { attachment: ComposeAttachmentRepresentation -> attachment.temporaryUuid == attachmentTemporaryId }

        if (attachment == null) {
            Timber.e("Attachment with Id $attachmentTemporaryId not found")
            attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
            return
        }

        // Only attachments on the local filesystem have a file to remove; the list entry is
        // dropped only after removal reports success, so a failed removal keeps the attachment
        // visible.
        if (attachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM) {
            val removeLocalAttachmentSingle =
                Single.fromCallable { attachmentHandler.removeLocalAttachment(attachment) }
                    .subscribeOn(backgroundLoadingScheduler)

            val attachmentRemovalDisposable = removeLocalAttachmentSingle.subscribe(
                 { partRemoved ->
                    if (partRemoved) {
                        // The list is read again when removal finishes, not captured earlier, so
                        // changes made while removal ran are kept.
                        val updatedAttachments = this.composeAttachments.value ?: emptyList()
                        this.composeAttachments.postValue(
                            updatedAttachments.filter { it.temporaryUuid != attachment.temporaryUuid }
                        )
                    } else {
                        Timber.e("Unsuccessful removal of attachment")
                        attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
                    }
                },
                {
                    Timber.e(it, "Error while trying to remove attachment")
                    attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
                }
            )
            // Added to the composite so the pending removal can be disposed together with other
            // work of this view model.
            compositeDisposable.add(attachmentRemovalDisposable)
        } else {
            // Attachments with other sources own no local file, so they are removed from the list
            // directly on the calling thread.
            this.composeAttachments.value =
                this.composeAttachments.value?.filter {
                    it.temporaryUuid != attachment.temporaryUuid
                } ?: emptyList()
        }
    }

    /**
     * Returns without saving or posting any draft state while PGP is on, so neither a user save
     * nor an auto-save writes a plain draft of a mail meant to go encrypted.
     */
    fun saveDraft(userInput: ComposeActivityCompose.UiUserInput, shouldFinishActivity: Boolean) {
        /*Stop auto save while PGP is on*/
        if (pgpOnLiveData.value == true) {
            return
        }

        // Read before the save runs, because the success handler replaces mailData with the stored
        // databaseId and the draft would then no longer count as new.
        val isNewDraft = mailData.isNewDraft

        // Placeholder attachments are left out of the stored draft, though they stay in
        // composeAttachments.
        val filteredAttachments = (composeAttachments.value ?: emptyList()).filterNot {
            it.isPlaceHolderAttachment
        }

        val composeMailRepresentation = createComposeMailRepresentation(userInput)

        if (composeMailRepresentation == null) {
            this.draftStateLiveData.postValue(Event(DraftState.SAVE_ERROR))
            Timber.e("Couldn't save the message because createComposeMailRepresentation returned null")
            return
        }

        val assembleMailDataSingle = Single.fromCallable {
            val mail = assembleMailData.assembleAndSaveMail(
                accountIdOrDefault,
                mailData.databaseId,
                mailData.sentDate,
                mailData.uid,
                Folder.DRAFTS,
                null,
                composeMailRepresentation,
                previousAttachmentsUris,
                filteredAttachments
            )

            mail.messageHeadersId
        }.subscribeOn(backgroundLoadingScheduler)

        val assembleMailDataDisposable: Disposable = assembleMailDataSingle.subscribe(
            { databaseId ->
                mailData = mailData.copy(databaseId = databaseId)
                // Auto-save is only stopped when the screen is about to close; a save that keeps
                // the screen open leaves it as it was.
                if (shouldFinishActivity) {
                    shouldAutoSave = false
                }
                finishComposeLiveData.postValue(Event(shouldFinishActivity))
                this.draftStateLiveData.postValue(Event(if (isNewDraft) DraftState.SAVE_NEW_SUCCESS else DraftState.SAVE_EXISTING_SUCCESS))
                // Remembers the attachment URIs now stored with the draft; the next save passes
                // them as the previous attachments to compare against.
                previousAttachmentsUris = composeAttachments.value?.map { it.uri } ?: emptyList()
            },
            {
                Timber.e(it, "Unable to save draft")
                // A failed save turns auto-save back on, so a later attempt can still store the
                // draft even if an earlier save to finish the screen had turned it off.
                shouldAutoSave = true
                this.draftStateLiveData.postValue(Event(DraftState.SAVE_ERROR))
            }
        )

        compositeDisposable.add(assembleMailDataDisposable)
    }

    /**
     * Starts decrypting once the private key password has been entered.
     */
    fun onPrivateKeyPasswordEnteredDecrypt() {
        startDecrypting()
    }

    fun onPrivateKeyPasswordEnteredEncrypt(userInput: ComposeActivityCompose.UiUserInput) {
        validateAndSendPgpMail(userInput)
    }

    fun storeAndSendPgpMail(data: Uri?, userInput: ComposeActivityCompose.UiUserInput) {
        val composeMailRepresentation = createComposeMailRepresentation(userInput)

        if (composeMailRepresentation == null) {
            sendMailStateLiveData.postValue(Event(SendMailState.Error))
            Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
            return
        }

        progressLiveData.postValue(Event(true))

        // Runs on the view model's default dispatcher, which is why LiveData is set with value
        // instead of postValue.
        viewModelScope.launch {
            try {
                // A null Uri becomes the text "null" here; any failure to parse or send ends in
                // the catch, which clears progress and reports an error.
                val uri = URI(data.toString())
                mailSender.sendPgpMail(uri, composeMailRepresentation, quoteMailLiveData.value)
                tracker.callTracker(accountIdOrDefault, PGP_COMPOSE_PGP_MAIL_SENT)
                // Keys are synced only after a successful send and tracking call.
                syncKeysLiveData.value = Event(accountIdOrDefault)
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(SendMailState.Success)
            } catch (e: Exception) {
                Timber.e(e, "Something happened during sending")
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(SendMailState.Error)
            }
        }
    }
}
