package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import com.meltarix.portal.util.viewmodel.EventObserverClosure
import kotlinx.coroutines.launch

/**
 * This activity implements many dialog and task listener interfaces, so dialogs and PGP task
 * fragments call back into it directly. Those callbacks can arrive after recreation, before
 * observeViewModel has run again.
 */
@Suppress("LargeClass", "TooManyFunctions")
@SuppressLint("InflateParams")
class ComposeActivityCompose :
    AppCompatActivity(),
    RecipientEditTextCallback,
    ChooseEmailAddressDialog.AddressChosenInterface,
    AttachmentsBottomSheetDialogListener,
    OnAttachmentDeleted,
    DeleteDraftDialogFragment.Listener,
    AskForAccountChangeDialog.AskForAccountChangeResult,
    OverflowMenuBottomSheetDialogListener,
    RemoveRecipientDialogFragment.Listener,
    PublicKeysImportDialogFragment.Listener,
    PrivateKeyPasswordHandler,
    OnEncryptionTaskListener,
    DecryptMailTaskFragment.Listener,
    AskForAttachmentDownloadDialogFragment.Listener,
    ContactPickerHelperCallback {

    /**
     * This must be assigned before observeViewModel runs; otherwise every access below throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ComposeViewModelCompose
    /**
     * This is nullable because it is set only inside observeViewModel. It stays null until then
     * and holds the only handle to the forever-registered observer.
     */
    private var draftStateLiveDataObserver: Observer<Event<DraftState>>? = null

    /**
     * Every lateinit observer must be created before observeViewModel is called. The observe calls
     * read these fields, and an unassigned one throws at registration.
     */
    private lateinit var fromIdentityObserver: Observer<ComposeIdentity>
    private lateinit var subjectObserver: Observer<String>
    private lateinit var composeMailBodyObserver: Observer<String>
    private lateinit var quoteMailObserver: Observer<QuotedMail>

    private lateinit var priorityObserver: Observer<ComposeMailPriority>

    private lateinit var recipientsValidationObserver: Observer<RecipientsValidation>
    private lateinit var bccVisibilityObserver: Observer<Boolean>
    private lateinit var attachmentsObserver: Observer<List<ComposeAttachmentRepresentation>>
    private lateinit var identityObserver: Observer<List<ComposeIdentity>>
    private lateinit var pgpEnabledObserver: Observer<Boolean>
    private lateinit var pgpOnObserver: Observer<Boolean>
    private lateinit var quotaExceededAttachmentObserver: Observer<QuotaExceededUiState>
    private lateinit var quotaExceededMailStorageObserver: Observer<QuotaExceededUiState>

    /**
     * Each observe(this, …) call is bound to the activity lifecycle. These observers get values
     * only while started, and the current value is redelivered on each registration. Calling this
     * method twice would add a second observeForever registration for draft state.
     */
    private fun observeViewModel() {
        viewModel.fromIdentityLiveData.observe(this, fromIdentityObserver)
        viewModel.toAddressesLiveData.observe(this, toAddressesObserver)
        viewModel.carbonCopyAddressesLiveData.observe(this, ccAddressesObserver)
        viewModel.blindCarbonCopyAddressesLiveData.observe(this, bccAddressesObserver)
        viewModel.subjectLiveData.observe(this, subjectObserver)
        viewModel.priorityComposeLiveData.observe(this, priorityObserver)
        viewModel.composeMailBodyLiveData.observe(this, composeMailBodyObserver)
        viewModel.isExtendedToVisible.observe(this, bccVisibilityObserver)
        viewModel.composeAttachments.observe(this, attachmentsObserver)
        viewModel.hasCopyingAttachmentsLiveData.observe(
            this,
            EventObserverClosure { event: Event<Int>? ->
                if (event != null) {
                    // getContentIfNotHandled returns the content only the first time an Event is
                    // read. When the observer is re-registered after a configuration change, the
                    // replayed last value is therefore not handled again. The same one-shot rule
                    // applies to every Event-based observer in this method.
                    event.getContentIfNotHandled()?.let { count ->
                        hasCopyingAttachmentsErrorHandler(count)
                    }
                }
            }
        )
        viewModel.progressLiveData.observe(
            this,
            EventObserverClosure { event: Event<Boolean>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { showProgress ->
                        handleProgress(showProgress)
                    }
                }
            }
        )
        viewModel.sendMailStateLiveData.observe(
            this,
            EventObserverClosure { event: Event<SendMailState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleSendMailState(state)
                    }
                }
            }
        )
        viewModel.identitiesLiveData.observe(this, identityObserver)
        viewModel.recipientsValidationLiveData.observe(this, recipientsValidationObserver)
        viewModel.quoteMailLiveData.observe(this, quoteMailObserver)
        viewModel.pgpEnabledLiveData.observe(this, pgpEnabledObserver)
        viewModel.pgpOnLiveData.observe(this, pgpOnObserver)
        viewModel.pgpError.observe(
            this,
            EventObserverClosure { event: Event<PgpError>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { error ->
                        handlePgpError(error)
                    }
                }
            }
        )
        viewModel.removeRecipientDialogLiveData.observe(
            this,
            EventObserverClosure { event: Event<List<String>>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { recipients ->
                        handleRemoveRecipientDialogLiveData(recipients)
                    }
                }
            }
        )
        viewModel.publicKeysImportDialogLiveData.observe(
            this,
            EventObserverClosure { event: Event<Pair<Long, List<PGPKeyInfoWrapper>>>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { keys ->
                        handlePublicKeysImportDialogLiveData(keys)
                    }
                }
            }
        )
        viewModel.askForAttachmentDownloadDialogLiveData.observe(
            this,
            EventObserverClosure { event: Event<Long>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { mailId ->
                        handleAskForAttachmentDownloadDialogLiveData(mailId)
                    }
                }
            }
        )
        viewModel.encryptMailTaskLiveData.observe(
            this,
            EventObserverClosure { event: Event<EncryptMailTaskData>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { data ->
                        handleEncryptMailTask(data)
                    }
                }
            }
        )
        viewModel.decryptMailTaskLiveData.observe(
            this,
            EventObserverClosure { event: Event<Long>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { mailId ->
                        handleDecryptMailTask(mailId)
                    }
                }
            }
        )
        viewModel.encryptionSwitchLiveData.observe(
            this,
            EventObserverClosure { event: Event<Boolean>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { enabled ->
                        handleEncryptionSwitchLiveData(enabled)
                    }
                }
            }
        )
        viewModel.encryptionError.observe(
            this,
            EventObserverClosure { event: Event<EncryptionError>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { error ->
                        handleEncryptionError(error)
                    }
                }
            }
        )
        viewModel.syncKeysLiveData.observe(
            this,
            EventObserverClosure { event: Event<Long>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { accountId ->
                        handleSyncKeysLiveData(accountId)
                    }
                }
            }
        )
        viewModel.contactSelectionError.observe(
            this,
            EventObserverClosure { event: Event<Any>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let {
                        // applicationContext is used so the toast does not reference the activity.
                        // The event content is ignored; only its arrival matters.
                        Toast.makeText(
                            applicationContext,
                            R.string.compose_error_contact_no_email,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        )
        viewModel.contactSelectionListResult.observe(
            this,
            EventObserverClosure { event: Event<Pair<Int, List<Address>>>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let {
                        // The pair carries the request code first and the candidate addresses
                        // second, and that order must match what the view model posts. The code is
                        // passed to the dialog so the chosen address can be routed back to the
                        // field that asked.
                        val (requestCode, addresses) = it
                        // The dialog is shown under the tag "ChooseEmailAddressDialog" each time
                        // an unhandled event arrives. Two separate events can therefore stack two
                        // dialogs.
                        ChooseEmailAddressDialog.newInstance(
                            addresses,
                            requestCode
                        ).show(
                            supportFragmentManager,
                            "ChooseEmailAddressDialog"
                        )
                    }
                }
            }
        )
        // The handler is built once, before registration, and wrapped so the finish event goes
        // through the same consume-once Event path as the other observers.
        val finishComposeHandler = finishComposeActivityObserver()
        viewModel.finishComposeLiveData.observe(
            this,
            EventObserverClosure(ComposeActivityComposeObserveViewModelLambdaInlinedObserveEventClosure57x15(finishComposeHandler))
        )
        // Observed forever so draft state changes are handled even while the activity is stopped
        draftStateLiveDataObserver = Observer<Event<DraftState>> {
            // Unlike the other event observers, this lambda does not check for a null event. A
            // null value posted to draftStateLiveData would throw here.
            it.getContentIfNotHandled()?.let { draftState ->
                handleDraftState(draftState)
            }
        }.also {
            // observeForever ties this observer to no lifecycle, so it keeps receiving events
            // while the activity is stopped and is never removed automatically. The reference is
            // kept in draftStateLiveDataObserver so it can be passed to removeObserver later;
            // dropping the field would leave the observer attached to the view model after the
            // activity is destroyed.
            viewModel.draftStateLiveData.observeForever(it)
        }

        viewModel.mailSyncStateLiveData.observe(
            this,
            EventObserverClosure { event: Event<MailSyncState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleMailSyncState(state)
                    }
                }
            }
        )
        viewModel.attachmentStateLiveData.observe(
            this,
            EventObserverClosure { event: Event<AttachmentState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleAttachmentStateResult(state)
                    }
                }
            }
        )
        viewModel.draftFocusLiveData.observe(
            this,
            EventObserverClosure { event: Event<DraftFocusPosition>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { position ->
                        handleDraftViewFocus(position)
                    }
                }
            }
        )
        // Quota state is observed as a plain value, not an Event. The current value is applied
        // again after every restart of the activity, not only once.
        viewModel.quotaExceededAttachmentLiveData.observe(this, quotaExceededAttachmentObserver)
        viewModel.quotaExceededMailStorageLiveData.observe(this, quotaExceededMailStorageObserver)

        viewModel.errorLiveData.observe(
            this,
            EventObserverClosure { event: Event<ComposeViewModelCompose.ErrorState>? ->
                if (event != null) {
                    event.getContentIfNotHandled()?.let { state ->
                        handleErrorState(state)
                    }
                }
            }
        )

        // The flow is collected in lifecycleScope, so collection is cancelled when the activity is
        // destroyed. Unlike the LiveData observers, it is not paused while the activity is
        // stopped.
        lifecycleScope.launch {
            viewModel.accountIdOrDefaultFlow.collect(ComposeActivityComposeObserveViewModelClosure1x20x1(this@ComposeActivityCompose))
        }
    }

    companion object
}
