package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandler
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

class ComposeViewModelCompose : ViewModel() {

    companion object {
        private const val KEY_COMPOSE_MAIL_DATA = "state_compose_mail_data"
    }
    enum class ErrorState {
        NO_IDENTITY,
        NO_ERROR,
        NO_INTERNET
    }

    private var keepDisplayingEmigBanner = false

    /**
     * Both are lateinit and throw if read before being assigned.
     */
    lateinit var previousPriority: ComposeMailPriority
    lateinit var previousAttachmentsUris: List<Uri>

    private lateinit var savedStateHandle: SavedStateHandler
    private lateinit var composeMailPlugin: ComposeModule.ComposeModulePlugin
    private lateinit var backgroundCoroutineDispatcher: CoroutineDispatcher
    internal var defaultAccountId: Long = 0
    internal lateinit var defaultAccountIdFlow: MutableSharedFlow<Long>
        private set
    internal lateinit var accountIdOrDefaultFlow: Flow<Long>
        private set

    lateinit var fromIdentityLiveData: MutableLiveData<ComposeIdentity>
        private set
    lateinit var toAddressesLiveData: MutableLiveData<String>
        private set
    lateinit var carbonCopyAddressesLiveData: MutableLiveData<String>
        private set
    lateinit var blindCarbonCopyAddressesLiveData: MutableLiveData<String>
        private set
    lateinit var subjectLiveData: MutableLiveData<String>
        private set
    lateinit var priorityComposeLiveData: MutableLiveData<ComposeMailPriority>
        private set
    lateinit var encryptionSwitchLiveData: MutableLiveData<Event<Boolean>>
        private set
    var readReceipt = false
    var previousReadReceipt = false
    lateinit var composeMailBodyLiveData: MutableLiveData<String>
        private set
    lateinit var composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>>
        private set
    lateinit var isExtendedToVisible: MutableLiveData<Boolean>
        private set
    lateinit var progressLiveData: MutableLiveData<Event<Boolean>>
        private set
    lateinit var errorLiveData: MutableLiveData<Event<ErrorState>>
        private set
    lateinit var identitiesLiveData: MutableLiveData<List<ComposeIdentity>>
        private set
    lateinit var sendMailStateLiveData: MutableLiveData<Event<SendMailState>>
        private set
    lateinit var hasCopyingAttachmentsLiveData: MutableLiveData<Event<Int>>
        private set
    lateinit var recipientsValidationLiveData: MutableLiveData<RecipientsValidation>
        private set
    lateinit var quoteMailLiveData: MutableLiveData<QuotedMail>
        private set
    lateinit var contactSelectionError: MutableLiveData<Event<Any>>
        private set
    lateinit var pgpEnabledLiveData: MutableLiveData<Boolean>
        private set
    lateinit var pgpOnLiveData: MutableLiveData<Boolean>
        private set

    private lateinit var pgpState: PgpState

    lateinit var pgpError: MutableLiveData<Event<PgpError>>
        private set
    lateinit var removeRecipientDialogLiveData: MutableLiveData<Event<List<String>>>
        private set
    lateinit var publicKeysImportDialogLiveData: MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>>
        private set
    lateinit var askForAttachmentDownloadDialogLiveData: MutableLiveData<Event<Long>>
        private set
    lateinit var encryptMailTaskLiveData: MutableLiveData<Event<EncryptMailTaskData>>
        private set
    lateinit var decryptMailTaskLiveData: MutableLiveData<Event<Long>>
        private set
    lateinit var encryptionError: MutableLiveData<Event<EncryptionError>>
        private set
    lateinit var syncKeysLiveData: MutableLiveData<Event<Long>>
        private set
    lateinit var finishComposeLiveData: MutableLiveData<Event<Boolean>>
        private set
    lateinit var draftStateLiveData: MutableLiveData<Event<DraftState>>
        private set
    lateinit var mailSyncStateLiveData: MutableLiveData<Event<MailSyncState>>
        private set
    lateinit var attachmentStateLiveData: MutableLiveData<Event<AttachmentState>>
        private set
    lateinit var draftFocusLiveData: MutableLiveData<Event<DraftFocusPosition>>
        private set
    lateinit var contactSelectionListResult: MutableLiveData<Event<Pair<Int, List<Address>>>>
        private set
    lateinit var quotaExceededAttachmentLiveData: MutableLiveData<QuotaExceededUiState>
        private set
    lateinit var quotaExceededMailStorageLiveData: MutableLiveData<QuotaExceededUiState>
        private set
    var contactsPermissionRationaleOkButtonWasPressed = false
    var storagePermissionRationaleOkButtonWasPressed = false

    // Backed by the saved state so the draft survives process death
    var mailData: ComposeMailData
        get() = checkNotNull(
            savedStateHandle[KEY_COMPOSE_MAIL_DATA] as ComposeMailData?
        )
        set(value) {
            // Writing through the handler keeps the draft in saved state, so the type must be one
            // the saved state can store.
            savedStateHandle[KEY_COMPOSE_MAIL_DATA] = value
        }

    fun setPriority(mailPriority: ComposeMailPriority) {
        priorityComposeLiveData.value = mailPriority
    }

    fun toggleBccVisible() {
        // Throws if the visibility was never initialised; the toggle assumes a starting value has
        // already been set.
        val value = isExtendedToVisible.value
        checkNotNull(value)
        isExtendedToVisible.value = value.not()
    }

    fun shouldDisplayEmigBanner(): Boolean {
        // The banner keeps showing for the rest of this view model's life once shown, even though
        // the first-run flag is cleared on the first call; only stopDisplayingEmigBanner ends it.
        val result = keepDisplayingEmigBanner || composeMailPlugin.isFirstTimeRun(mailData.accountId)
        if (result) {
            // Clearing the flag here means a new view model for the same account will not show the
            // banner again unless it is still being kept on.
            composeMailPlugin.setFirstTimeRunFalse(mailData.accountId)
            keepDisplayingEmigBanner = true
        }
        return result
    }

    fun stopDisplayingEmigBanner() {
        keepDisplayingEmigBanner = false
    }

    /**
     * Asking is needed only when the identity moves to a different account and at least one
     * attachment did not come from the local file system.
     */
    fun shouldAskUserToDeleteRemoteAttachments(composeIdentity: ComposeIdentity): Boolean {
        return switchesAccount(composeIdentity) && hasRemoteAttachments()
    }

    fun setFromIdentity(composeIdentity: ComposeIdentity) {
        // postValue delivers on the main thread later, so reading fromIdentityLiveData right after
        // this call can still return the old identity.
        fromIdentityLiveData.postValue(composeIdentity)

        val accountId = composeIdentity.accountId

        updateAccountId(accountId)

        updatePgpEnabled(accountId, composeIdentity.pgpEnabled)
    }

    private fun updatePgpEnabled(accountId: Long, identityPgpEnabled: Boolean) {
        // The account lookup runs on the background dispatcher, so the result is posted rather
        // than set, and may arrive after later identity changes.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val pgpEnabled = composeMailPlugin.isPgpEnabled(accountId)
            // PGP is offered only when all three agree: the account has it enabled, the chosen
            // identity allows it, and the current PGP state can encrypt. A false from any one
            // turns it off.
            pgpEnabledLiveData.postValue(pgpEnabled && identityPgpEnabled && pgpState.canEncrypt())
        }
    }

    fun discardRemoteAttachments() {
        // Keeps only attachments from the local file system; a null list becomes an empty list, so
        // observers always receive a non-null value.
        val updatedAttachments = composeAttachments.value?.filter { attachment ->
            attachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM
        }

        composeAttachments.postValue(updatedAttachments ?: emptyList())
    }

    /**
     * Compares against the account stored in the saved draft, so this must be called before
     * updateAccountId changes it.
     */
    private fun switchesAccount(newlySelectedIdentity: ComposeIdentity) = mailData.accountId != newlySelectedIdentity.accountId

    private fun hasRemoteAttachments(): Boolean {
        val copyOfAttachments = composeAttachments.value
        // isNullOrEmpty covers both an unset value and an empty list, and any() on the local copy
        // avoids reading the LiveData twice.
        return !copyOfAttachments.isNullOrEmpty() && copyOfAttachments.any { attachment ->
            attachment.attachmentSource != AttachmentSource.LOCAL_FILESYSTEM
        }
    }

}
