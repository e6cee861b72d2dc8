package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_CLOSE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_DELETE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_PRIORITY_HIGH
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_PRIORITY_LOW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_PRIORITY_NORMAL
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_READCONFIRMATION_ACTIVATE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_MENU_READCONFIRMATION_DEACTIVATE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SAVE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SEND
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_MENU_VIEW_PI
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.ComposeRecipientEditTextTextWatcher
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes
import com.meltarix.portal.android.ui.ColoredSnackbar
import timber.log.Timber

@SuppressLint("InflateParams")
class ComposeActivityCompose : AppCompatActivity(), RecipientEditTextCallback, ChooseEmailAddressDialog.AddressChosenInterface,
        AttachmentsBottomSheetDialogListener, OnAttachmentDeleted, DeleteDraftDialogFragment.Listener,
        AskForAccountChangeDialog.AskForAccountChangeResult, OverflowMenuBottomSheetDialogListener, RemoveRecipientDialogFragment.Listener,
        PublicKeysImportDialogFragment.Listener, PrivateKeyPasswordHandler, OnEncryptionTaskListener,
        DecryptMailTaskFragment.Listener, AskForAttachmentDownloadDialogFragment.Listener, ContactPickerHelperCallback {

    private lateinit var viewModel: ComposeViewModelCompose

    /**
     * Only the three known PGP errors show a message. Any other value returns with no feedback.
     */
    private fun handlePgpError(pgpError: PgpError) {
        val textRes = when (pgpError) {
            PgpError.INCOMPATIBLE_IDENTITY -> {
                R.attr.composePgpAliasIsNotPgpIdentity
            }
            PgpError.INCOMPATIBLE_ATTACHMENT -> {
                R.attr.composePpgIncompatibleAttachment
            }
            PgpError.MESSAGE_TOO_BIG -> {
                R.attr.composePgpErrorMessageTooBig
            }
            else -> {
                return
            }
        }

        ColoredSnackbar.make(composeScrollView, resolveAttributeRes(textRes), Snackbar.LENGTH_LONG).show()
    }

    private fun handleRemoveRecipientDialogLiveData(recipients: List<String>) {
        RemoveRecipientDialogFragment.newInstance(recipients)
                .show(supportFragmentManager, RemoveRecipientDialogFragment::class.java.simpleName)
    }

    private fun handlePublicKeysImportDialogLiveData(keys: Pair<Long, List<PGPKeyInfoWrapper>>) {
        PublicKeysImportDialogFragment.newInstance(keys.first, keys.second)
                .show(supportFragmentManager, PublicKeysImportDialogFragment::class.java.simpleName)
    }

    private fun handleAskForAttachmentDownloadDialogLiveData(remoteAttachmentBackendId: Long) {
        AskForAttachmentDownloadDialogFragment.newInstance(remoteAttachmentBackendId)
            .show(supportFragmentManager, "AskForAttachmentDownloadDialogFragment")
    }

    private fun handleEncryptMailTask(encryptMailTaskData: EncryptMailTaskData) {
        // Encryption needs the private key password. When it is missing or empty, the password
        // dialog is opened with code 1 and no task starts.
        val privateKeyPassword = privateKeyPasswordDelegate.getPrivateKeyPassword()
        if(privateKeyPassword.isNullOrEmpty()) {
            showEnterPasswordDialog(false, 1)
        } else {
            encryptMailTaskData.setPrivateKeyPassword(privateKeyPassword)
            EncryptMailTaskFragment.newInstance(encryptMailTaskData)
                    .show(supportFragmentManager, "EncryptMailTaskFragment")
        }
    }

    private fun handleDecryptMailTask(mailBackendId: Long) {
        val privateKeyPassword = privateKeyPasswordDelegate.getPrivateKeyPassword()
        if(privateKeyPassword.isNullOrEmpty()) {
            // Code 2 marks the password request as one for decryption, while encryption uses 1.
            showEnterPasswordDialog(false, 2)
        } else {
            DecryptMailTaskFragment.newInstance(mailBackendId, privateKeyPassword)
                    .show(supportFragmentManager, "DecryptMailTaskFragment")
        }
    }

    private fun handleEncryptionError(error: EncryptionError) {
        when (error) {
            EncryptionError.PREPARE_12 -> {
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.pgp_error_encrypt_prepare_12,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun handleSyncKeysLiveData(accountId: Long) {
        // Fails with IllegalArgumentException when no password is present, so key sync never runs
        // without one.
        val password = getPrivateKeyPassword()
        requireNotNull(password) {
            "privateKeyPassword cannot be null"
        }

        composeModulePlugin.syncKeys(password, accountId, false)
    }

    /**
     * NO_IDENTITY shows a toast through the application context, NO_INTERNET shows a snackbar,
     * NO_ERROR is only logged, and other states are ignored.
     */
    private fun handleErrorState(errorState: ComposeViewModelCompose.ErrorState) {
        when (errorState) {
            ComposeViewModelCompose.ErrorState.NO_IDENTITY -> {
                Toast.makeText(applicationContext, R.string.compose_error_no_identity, Toast.LENGTH_SHORT).show()
            }
            ComposeViewModelCompose.ErrorState.NO_ERROR -> {
                Timber.d("handleErrorState called with NO_ERROR")
            }
            ComposeViewModelCompose.ErrorState.NO_INTERNET -> {
                ColoredSnackbar.make(composeScrollView, R.string.no_internet_connection, Snackbar.LENGTH_LONG).show()
            }
            else -> {
            }
        }
    }

    override fun selectedAddress(address: Address, requestCode: Int) {
        viewModel.postAddresses(requestCode, address)
    }

    /**
     * The order matters: the identity is updated first, then remote attachments are dropped, and
     * only then is the current input saved against the new sender.
     */
    override fun changeAccountAndDiscardAttachments(composeIdentity: ComposeIdentity) {
        viewModel.onIdentityUpdated(composeIdentity)
        viewModel.setFromIdentity(composeIdentity)
        viewModel.discardRemoteAttachments()
        saveUserInputToViewModel()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Send is disabled while the attachments exceed the quota. This runs each time the menu is
        // prepared, so the state follows the current attachment size.
        menu.findItem(R.id.menu_send)?.isEnabled = !viewModel.isTotalAttachmentSizeOverQuota()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.compose_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                tracker.callTracker(getAccountId(), COMPOSE_CLICK_CLOSE)
                true
            }
            R.id.menu_send -> {
                // Recipient text still being typed must become chips before the input is read, or
                // the last address would be sent as raw text.
                forceChipification()
                // Sending is skipped while the sender adapter is empty, because createUiUserInput
                // would then carry no identity.
                if (!fromViewSpinnerAdapter.isEmpty) {
                    viewModel.sendMail(createUiUserInput())
                    tracker.callTracker(getAccountId(), COMPOSE_CLICK_SEND)
                }
                true
            }
            R.id.menu_open_overflow -> {
                val dialog = (supportFragmentManager.findFragmentByTag("OverflowMenuBottomSheetDialog")
                                as? OverflowMenuBottomSheetDialog?: OverflowMenuBottomSheetDialog())
                // The dialog is reused from the fragment manager by tag. Showing it again while it
                // is attached would add a second fragment with the same tag.
                if (!dialog.isVisible && !dialog.isAdded) {
                    dismissKeyboard()
                    dialog.show(this@ComposeActivityCompose.supportFragmentManager, "OverflowMenuBottomSheetDialog")
                    tracker.callTracker(getAccountId(), COMPOSE_MENU_VIEW_PI)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun dismissKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only while an input is taking text. currentFocus may be null, and
        // the null token is passed on as it is.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    private fun createUiUserInput(): UiUserInput {
        return UiUserInput(
                selectedComposeIdentity = getSelectedComposeIdentity(),
                to = extractToAddress(),
                cc = contentToString(ccEditText).ifEmpty { ccEditText.text.toString() },
                bcc = contentToString(bccEditText).ifEmpty { bccEditText.text.toString() },
                subject = subjectEditText.text.toString(),
                body = bodyEditText.text.toString(),
                isEncrypt = encryptionSwitch.isChecked
        )
    }
    private fun extractToAddress(): String {
        // Feedback mail takes the To field as plain text and never parses it into chips.
        return if(isFeedbackEmail) {
            toEditText.text.toString()
        } else {
            contentToString(toEditText).ifEmpty { toEditText.text.toString() }
        }
    }

    override fun isActiveReadReceipt(): Boolean {
        return viewModel.readReceipt
    }

    override fun getMailPriority(): ComposeMailPriority {
        // This throws if the priority LiveData has not been set yet. It must hold a value before
        // the overflow menu asks for it.
        return viewModel.priorityComposeLiveData.value!!
    }

    override fun isSaveAsDraftVisible(): Boolean {
        // Saving as draft is hidden only while PGP is on. A null value counts as off.
        return viewModel.pgpOnLiveData.value != true
    }

    override fun onSetReadReceipt(isActive: Boolean) {
        tracker.callTracker(
            getAccountId(),
            if (isActive) COMPOSE_CLICK_MENU_READCONFIRMATION_ACTIVATE else COMPOSE_CLICK_MENU_READCONFIRMATION_DEACTIVATE
        )

        // The stored flag is toggled, so isActive here only picks the tracking event. Both agree
        // only while the menu shows the current state.
        viewModel.setReadReceipt(!viewModel.readReceipt)
    }

    override fun onSetMailPriority(newPriority: ComposeMailPriority) {
             when(newPriority) {
                 ComposeMailPriority.HIGH -> COMPOSE_CLICK_MENU_PRIORITY_HIGH
                 ComposeMailPriority.LOW -> COMPOSE_CLICK_MENU_PRIORITY_LOW
                 ComposeMailPriority.NORMAL -> COMPOSE_CLICK_MENU_PRIORITY_NORMAL
             }.let { tracker.callTracker(getAccountId(), it) }

        viewModel.setPriority(newPriority)
    }

    override fun onClickDelete() {
        tracker.callTracker(getAccountId(), COMPOSE_CLICK_DELETE, "eventposition=menu")
        showDeleteDialog()
    }

    override fun onClickSaveDraft() {
        // The activity is closed once the draft is saved. The tracking call happens after
        // saveDraft is asked to save.
        saveDraft(finishActivity = true)
        tracker.callTracker(
            getAccountId(),
            COMPOSE_CLICK_SAVE,
            "eventposition=menu&${viewModel.getClusteredAttachmentSize()}"
        )
    }

    private fun showDeleteDialog() {
        // The confirmation dialog appears only while the preference asks for it. Otherwise the
        // draft is deleted at once.
        if (deleteDraftDialogPreferences.getShowDeleteDraftDialog()) {
            DeleteDraftDialogFragment.newInstance().show(supportFragmentManager, "DeleteDraftDialogFragment")
        } else {
            viewModel.deleteDraft()
        }
    }

    // Moving the focus away from the recipient fields turns their pending text into chips
    private fun forceChipification(): Boolean {
        return subjectEditText.requestFocus()
    }

    override fun deleteDraft() {
        viewModel.deleteDraft()
    }

    private fun saveDraft(finishActivity: Boolean = false) {
        viewModel.saveDraft(createUiUserInput(), finishActivity)
    }

    private fun setErrorState(view: RecipientEditTextView, errorStringResource: Int) {
        view.error = getString(errorStringResource)
        view.requestFocus()
    }

    private fun enableTextWatcherDelayed(textWatcher: ComposeRecipientEditTextTextWatcher) {
        // The watcher is switched on 400 ms later, after the current batch of text changes has
        // passed. The check skips it once the activity is finishing.
        window.decorView.postDelayed({
            if (!isFinishing) {
                textWatcher.setEnabled(true)
            }
        }, 400)
    }

    private fun saveUserInputToViewModel() {
        // Nothing is stored while the sender adapter is empty, so the view model keeps its last
        // input instead of one with no identity.
        if (!fromViewSpinnerAdapter.isEmpty) {
            viewModel.setUiUserInput(createUiUserInput())
        }
    }

    /**
     * Returns null when the spinner has no selection (position -1) or the position is past the
     * adapter's count, so a stale position never reaches getItem.
     */
    private fun getSelectedComposeIdentity(): ComposeIdentity? {
        return fromSpinner.selectedItemPosition
            .takeIf {
                it >= 0 && fromViewSpinnerAdapter.count > it
            }
            ?.let {
                fromViewSpinnerAdapter.getItem(it)
            }
    }
}
