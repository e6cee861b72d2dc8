package com.meltarix.portal.android.mail.compose

import android.content.ClipData
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.DraftLoader
import com.meltarix.portal.android.mail.compose.helper.FileWrapper
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber
import java.net.URI
import java.util.concurrent.atomic.AtomicReference

// This file shows part of the ComposeViewModelCompose class. This part handles copying
// attachments from local URIs, adding smart drive attachments and loading a stored draft.
// Members used here but declared in other parts of the class:
// val mailData: ComposeMailData
// val draftStateLiveData: MutableLiveData<Event<DraftState>>
// val draftFocusLiveData: MutableLiveData<Event<DraftFocusPosition>>
// fun initializeIdentityData(selectedIdentity: ComposeIdentity, identities: List<ComposeIdentity>)
// suspend fun loadMissingAttachmentThumbnailsForDrafts(attachments: List<ComposeAttachmentRepresentation>)
// fun postComposeMailRepresentation(composeMailRepresentation: ComposeMailRepresentation)
// suspend fun postMailSyncState(state: MailSyncState)
class ComposeViewModelCompose(
    internal val attachmentHandler: AttachmentHandler,
    private val fileWrapper: FileWrapper,
    private val identityRepo: IdentityRepo,
    private val draftLoader: DraftLoader,
    internal val backgroundLoadingScheduler: Scheduler,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var previousAttachmentsUris: List<Uri>? = null
    private var previousPriority: ComposeMailPriority? = null
    private var previousReadReceipt: Boolean = false
    val isExtendedToVisible = MutableLiveData<Boolean>()
    val attachmentStateLiveData = MutableLiveData<Event<AttachmentState>>()
    val composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    private val quoteMailLiveData = MutableLiveData<QuotedMail>()
    private val composeMailBodyLiveData = MutableLiveData<String>()
    private val compositeDisposable = CompositeDisposable()

    fun copyLocalAttachments(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            // Held in an AtomicReference because the flatMap and subscribe closures run on
            // different threads and both read and replace this working copy of the attachment
            // list.
            val attachments = AtomicReference<MutableList<ComposeAttachmentRepresentation>?>(
                composeAttachments.value?.toMutableList() ?: mutableListOf()
            )
            // Only URIs not already attached are copied; if every URI is a duplicate, nothing is
            // subscribed and ALREADY_EXIST is reported instead.
            filterNewAttachments(uris)
                .takeUnless { it.isEmpty() }?.let { filteredUris ->
                    val copyLocalAttachmentsDisposable = identityRepo.getComposeIdentitiesAsSingle()
                        .subscribeOn(backgroundLoadingScheduler)
                        .filter(ComposeViewModelComposeCopyLocalAttachmentsDisposableClosure)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapObservable(
                            ComposeViewModelComposeCopyLocalAttachmentsDisposableClosure2(filteredUris, this, attachments)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ComposeViewModelComposeCopyLocalAttachmentsDisposableClosure3(attachments, this),
                            fun(error: Throwable) {
                                Timber.e(error, "Error while copying the selected attachments")
                                composeAttachments.value = attachments.get().orEmpty().filter { !it.isPlaceHolderAttachment() }
                                attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
                            }
                        )
                    // Registered so the copy chain can be disposed together with the other
                    // subscriptions of this view model.
                    compositeDisposable.add(copyLocalAttachmentsDisposable)
                } ?: run {
                attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXIST))
            }
        }
    }

    private fun filterNewAttachments(uris: List<Uri>): List<Uri> {
        val attachments = composeAttachments.value?.toMutableList() ?: mutableListOf()
        // Comparison is by Uri equality against current attachments; an empty or null attachment
        // list returns all given URIs. For example, given [a, b] while b is attached, the result
        // is [a].
        return uris.minus(attachments.map { it.uri }.toSet())
    }

    private fun handleSentTextAction(clipData: ClipData) {
        // Only the first clip item is used; further items are ignored and a clip without text
        // leaves the body unchanged.
        clipData.singleItemOrNull()?.text?.let {
            composeMailBodyLiveData.value = it.toString()
        }
    }

    private fun ClipData.singleItemOrNull(): ClipData.Item? {
        return if (itemCount > 0) {
            getItemAt(0)
        } else {
            null
        }
    }

    fun addSmartDriveAttachment(fileName: String, resourceKey: String, fileSize: Long, thumbnailUri: String) {
        val attachment = attachmentHandler.createSmartDriveAttachment(fileName, resourceKey, fileSize, thumbnailUri)
        val attachments = composeAttachments.value ?: listOf()
        // A smart drive attachment whose uri is already attached is not added again.
        if (filterNewAttachments(listOf(attachment.uri)).isNotEmpty()) {
            // New smart drive attachments are put at the front of the list.
            composeAttachments.value = listOf(attachment) + attachments
            attachmentStateLiveData.postValue(Event(AttachmentState.ADDED))
        } else {
            attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXIST))
        }
    }

    private fun updatePreviousSendDispositionConfirmation(readReceiptConfirmation: Boolean) {
        previousReadReceipt = readReceiptConfirmation
    }

    private fun updatePreviousPriority(priority: ComposeMailPriority) {
        previousPriority = priority
    }

    private fun loadDraftFromDraftRepo() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // For the account id -333 the identities of all accounts are loaded
            val identities: List<ComposeIdentity>
            if (mailData.accountId != -333L) {
                identities = identityRepo.getComposeIdentitiesForAccount(mailData.accountId)
            } else {
                identities = identityRepo.getComposeIdentities()
            }

            try {
                val (
                    composeMailRepresentation,
                    dbComposeAttachments,
                    quoteUriContentString,
                    draftSynState
                ) = draftLoader.loadDraft(
                    mailData.accountId,
                    mailData.draftMailId,
                    identities
                )

                // Identity data is set before the representation is posted, since the
                // representation refers to its from identity.
                initializeIdentityData(composeMailRepresentation.fromIdentity, identities)
                postComposeMailRepresentation(composeMailRepresentation)
                postMailSyncStatus(draftSynState)
                // The extended recipient fields are shown whenever the draft has CC or BCC
                // addresses; they are never hidden here.
                if (composeMailRepresentation.carbonCopyAddresses.isNotEmpty() || composeMailRepresentation.blindCarbonCopyAddresses.isNotEmpty()) {
                    isExtendedToVisible.postValue(true)
                }
                // The loaded read receipt and priority become the baseline values kept in the
                // previous fields.
                updatePreviousSendDispositionConfirmation(composeMailRepresentation.readReceiptEnabled)
                updatePreviousPriority(composeMailRepresentation.priorityCompose)
                handleAttachmentsFromDraftRepo(dbComposeAttachments)
                handleQuoteURIFromDraftRepo(quoteUriContentString)
                // Focus is posted last, after all draft content has been posted.
                val draftFocusPosition = getDraftFocusPosition(draftSynState, composeMailRepresentation)
                draftFocusLiveData.postValue(Event(draftFocusPosition))
            } catch (exception: Exception) {
                Timber.e(exception, "Error while loading draft from repo: ${mailData.draftMailId}")
                draftStateLiveData.postValue(Event(DraftState.LOAD_ERROR))
            }
        }
    }

    private fun getDraftFocusPosition(
        draftSyncState: DraftSyncState = DraftSyncState.SYNCED,
        mailRepresentation: ComposeMailRepresentation
    ): DraftFocusPosition {
        // Order matters: a quota error always focuses the To field, even if body or subject have
        // content; otherwise body beats subject.
        return when {
            draftSyncState == DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> DraftFocusPosition.ON_TO
            // A body made only of whitespace counts as empty, while the subject check treats
            // whitespace as content.
            mailRepresentation.composeMailBody.isNotBlank() -> DraftFocusPosition.ON_BODY
            mailRepresentation.subject.isNotEmpty() -> DraftFocusPosition.ON_SUBJECT
            else -> DraftFocusPosition.ON_TO
        }
    }

    private suspend fun handleAttachmentsFromDraftRepo(dbComposeAttachments: List<ComposeAttachmentRepresentation>) {
        composeAttachments.postValue(dbComposeAttachments)
        // Remembered as the baseline of attachment URIs loaded with the draft.
        previousAttachmentsUris = dbComposeAttachments.map { it.uri }
        loadMissingAttachmentThumbnailsForDrafts(dbComposeAttachments)
    }

    private fun handleQuoteURIFromDraftRepo(localQuoteUri: String?) {
        localQuoteUri?.takeIf {
            // Only file: URIs are read; any other scheme or null leaves the quote unset.
            it.startsWith("file:")
        }?.let {
            val content = InsertableHtmlContent()
            val uri = URI.create(localQuoteUri)
            content.quotedContent = StringBuilder(fileWrapper.readFileText(uri))
            quoteMailLiveData.postValue(QuotedMail(insertableHtmlContent = content))
        }
    }

    /**
     * Both PENDING and AUTHORIZATION_ERROR map to UNSYNCED; the when is exhaustive, so a new
     * DraftSyncState value needs a mapping here.
     */
    private suspend fun postMailSyncStatus(synStatus: DraftSyncState) {
        val syncState: MailSyncState = when (synStatus) {
            DraftSyncState.SYNCED -> MailSyncState.SYNCED
            DraftSyncState.PENDING -> MailSyncState.UNSYNCED
            DraftSyncState.GENERIC_ERROR -> MailSyncState.GENERIC_ERROR
            DraftSyncState.DRAFT_TOO_BIG -> MailSyncState.MESSAGE_TOO_BIG
            DraftSyncState.MAILBOX_QUOTA_EXCEEDED -> MailSyncState.QUOTA_EXCEEDED
            DraftSyncState.AUTHORIZATION_ERROR -> MailSyncState.UNSYNCED
        }

        postMailSyncState(syncState)
    }
}
