package com.meltarix.portal.android.mail.compose

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.helper.ContactPermissionRequestHelper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelper
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_ATTACHMENT_ADD_FINALIZE
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PERMISSION_DENIED
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_PERMISSION_GRANTED
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_ATTACHMENT_ADD_VIEW
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_EVENT_PERMISSION_VIEW
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialog
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.android.ui.ColoredSnackbar
import timber.log.Timber

@SuppressLint("InflateParams")
@Suppress("TooManyFunctions", "LargeClass")
class ComposeActivityCompose :
    AppCompatActivity(R.layout.activity_compose),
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


    private lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<EntryPointIntentData>

    private lateinit var viewModel: ComposeViewModelCompose

    private lateinit var toContactPicker: ContactPickerHelper

    private lateinit var ccContactPicker: ContactPickerHelper

    private lateinit var bccContactPicker: ContactPickerHelper

    private lateinit var editContactPicker: ContactPickerHelper

    private lateinit var storagePermissionActivityContract: ActivityResultLauncher<Array<String>>

    /**
     * Returns at once if the permission is already held. Otherwise, if Android asks for a
     * rationale, the request waits until the snackbar's OK is pressed, and the press is recorded
     * for onPermissionDenied.
     */
    override fun requestContactsPermission(viewId: Int) {
        when {
            composePermissions.isReadContactsPermissionGranted -> return
            ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                this,
                ComposeAndroidPermissions.contactsPermissions
            ) -> {
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_read_contacts_permission,
                    Snackbar.LENGTH_LONG
                )
                    .setAction(android.R.string.ok) {
                        viewModel.contactsPermissionRationaleOkButtonWasPressed = true
                        handleRequestContactsPermissions(viewId)
                    }.show()
            }
            else -> handleRequestContactsPermissions(viewId)
        }
    }

    /**
     * Mirrors requestContactsPermission for storage. The check uses storagePermissions, while the
     * request launches readStoragePermissions.
     */
    private fun requestStoragePermission() {
        when {
            composePermissions.isReadStoragePermissionGranted -> return
            ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                this,
                ComposeAndroidPermissions.storagePermissions
            ) -> {
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_read_storage_permission,
                    Snackbar.LENGTH_LONG
                )
                    .setAction(android.R.string.ok) {
                        viewModel.storagePermissionRationaleOkButtonWasPressed = true
                        handleRequestStoragePermissions()
                    }.show()
            }
            else -> handleRequestStoragePermissions()
        }
    }

    /**
     * The request code comes from the tapped recipient field. Codes 1 to 4 map to the to, cc, bcc
     * and edit pickers, and any other code does nothing.
     */
    private fun handleRequestContactsPermissions(viewId: Int) {
        val requestCode = ContactPermissionRequestHelper.getContactRequestCodeByViewId(viewId)
        when (requestCode) {
            1 ->
                toContactPicker.requestContactPermissions()
            2 ->
                ccContactPicker.requestContactPermissions()
            3 ->
                bccContactPicker.requestContactPermissions()
            4 ->
                editContactPicker.requestContactPermissions()
        }
    }

    private fun handleRequestStoragePermissions() {
        storagePermissionActivityContract.launch(ComposeAndroidPermissions.readStoragePermissions)
    }

    /**
     * Only the first grant result is read. An empty array, which Android delivers when the request
     * is interrupted, is treated as granted.
     */
    override fun onRequestPermissionResult(grantResults: IntArray, requestCode: Int) {
        when {
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED ->
                onPermissionDenied(requestCode)
            else -> onPermissionGranted(requestCode)
        }
    }

    private fun onPermissionGranted(requestCode: Int) {
        when {
            // A contact request code may not come from a picker. In that case the grant is
            // tracked, but no contact activity is opened.
            ContactPermissionRequestHelper.isContactRequestCode(requestCode) -> {
                tracker.callTracker(accountId, COMPOSE_EVENT_PERMISSION_VIEW, "permission_contacts=1")
                tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_GRANTED, "permission_contacts=1")
                if (ContactPermissionRequestHelper.isContactPickerRequestCode(requestCode)) {
                    launchGetContactActivityResult(requestCode)
                }
            }
            requestCode == REQUEST_CODE_GET_STORAGE_PERMISSION -> {
                tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_GRANTED, "permission_filesystem=1")
                // Once storage access is granted, the launch intent is handled again so content
                // that needed the permission can be attached. The intent is replaced by whatever
                // the view model returns, so a second grant works on that result.
                intent = intent?.run { viewModel.handleIntent(this) }
            }
        }
    }

    private fun onPermissionDenied(requestCode: Int) {
        when {
            ContactPermissionRequestHelper.isContactRequestCode(requestCode) -> {
                // Denial is tracked only if the system would still show a rationale or the user
                // already accepted ours. Either way the user saw a prompt, so a silent denial
                // ("don't ask again") is not counted. The flag is then cleared so the next denial
                // is judged afresh.
                if (ComposeAndroidPermissions.shouldShowRequestPermissionRationaleFor(
                        this,
                        Manifest.permission.READ_CONTACTS
                    ) ||
                    viewModel.contactsPermissionRationaleOkButtonWasPressed
                ) {
                    tracker.callTracker(accountId, COMPOSE_EVENT_PERMISSION_VIEW, "permission_contacts=1")
                    tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_DENIED, "permission_contacts=1")
                    viewModel.contactsPermissionRationaleOkButtonWasPressed = false
                }
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_read_contacts_permission_not_granted,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            requestCode == REQUEST_CODE_GET_STORAGE_PERMISSION -> {
                // Same rule as for contacts: track the denial only when a prompt was actually
                // shown, then reset the rationale flag.
                if (ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                        this,
                        ComposeAndroidPermissions.readStoragePermissions
                    ) ||
                    viewModel.storagePermissionRationaleOkButtonWasPressed
                ) {
                    tracker.callTracker(accountId, COMPOSE_EVENT_PERMISSION_VIEW, "permission_filesystem=1")
                    tracker.callTracker(accountId, COMPOSE_CLICK_PERMISSION_DENIED, "permission_filesystem=1")
                    viewModel.storagePermissionRationaleOkButtonWasPressed = false
                }
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_storage_permission_not_granted,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun showAttachmentsBottomSheetDialog() {
        val tag = "AttachmentsBottomSheetDialog"
        // The tag check prevents stacking a second sheet when the attachment action is triggered
        // twice. Only a newly shown sheet is tracked.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            dismissKeyboard()
            // A null PGP state is treated as off.
            AttachmentsBottomSheetDialog
                .newInstance(viewModel.pgpOnLiveData.value ?: false)
                .show(
                    supportFragmentManager,
                    tag
                )
            tracker.callTracker(accountId, COMPOSE_EVENT_ATTACHMENT_ADD_VIEW)
        }
    }

    /**
     * Unsaved field input is pushed to the view model before the picker opens, so the picked
     * contacts can be merged with it when the activity returns.
     */
    private fun onAddContactClick(view: View) {
        when {
            !composePermissions.areContactsPermissionsGranted -> {
                Timber.i("Contact permissions has NOT been granted. Requesting permissions.")
                requestContactsPermission(view.id)
            }
            else -> {
                saveUserInputToViewModel()
                launchGetContactActivityResult(ContactPermissionRequestHelper.getContactRequestCodeByViewId(view.id))
            }
        }
    }

    /**
     * Uses the same 1 to 4 mapping as handleRequestContactsPermissions, so the two tables must
     * change together.
     */
    private fun launchGetContactActivityResult(requestCode: Int) {
        when (requestCode) {
            1 ->
                toContactPicker.pickContacts()
            2 ->
                ccContactPicker.pickContacts()
            3 ->
                bccContactPicker.pickContacts()
            4 ->
                editContactPicker.pickContacts()
        }
    }

    override fun resetErrorMessage(viewId: Int) {
        when (viewId) {
            toEditText.id -> toEditText.error = null
            ccEditText.id -> ccEditText.error = null
            bccEditText.id -> bccEditText.error = null
        }
    }

    private fun handleProgress(show: Boolean) {
        if (show) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun handleSendMailState(sendMailState: SendMailState) {
        when (sendMailState) {
            is SendMailState.Success -> {
                val resultIntent = Intent()
                // The caller gets the sent mail's id under "mail_id" as an OK result before the
                // screen closes.
                setResult(Activity.RESULT_OK, resultIntent.putExtra("mail_id", viewModel.getMailData().mailId))
                onSupportNavigateUp()
            }
            is SendMailState.Error ->
                ColoredSnackbar.make(
                    composeScrollView,
                    R.string.compose_store_mail_error,
                    Snackbar.LENGTH_LONG
                ).show()
        }
    }

    private fun handleDraftState(draftState: DraftState) {
        val messageId = when (draftState) {
            DraftState.LOAD_ERROR -> R.string.compose_load_draft_error
            DraftState.SAVE_NEW_SUCCESS -> R.string.compose_draft_message_saved
            DraftState.SAVE_EXISTING_SUCCESS -> R.string.compose_draft_changes_saved
            DraftState.SAVE_ERROR -> R.string.compose_draft_message_not_saved
            DraftState.DELETE_SUCCESS -> R.string.compose_draft_deleted
            DraftState.DELETE_ERROR -> R.string.compose_delete_draft_error
        }
        Toast.makeText(applicationContext, messageId, Toast.LENGTH_LONG).show()
    }

    private fun handleMailSyncState(mailSyncState: MailSyncState) {
        val messageId = when (mailSyncState) {
            MailSyncState.UNSYNCED, MailSyncState.SYNC_IN_PROGRESS -> {
                R.string.compose_draft_not_synced_yet
            }
            MailSyncState.MESSAGE_TOO_BIG -> {
                R.string.compose_draft_message_too_big
            }
            MailSyncState.QUOTA_EXCEEDED -> {
                R.string.compose_draft_quota_exceeded
            }
            MailSyncState.CONNECTION_ERROR -> {
                R.string.compose_draft_network_error
            }
            MailSyncState.GENERIC_ERROR -> {
                R.string.compose_draft_generic_error
            }
            MailSyncState.ATTACHMENTS_LOST -> {
                R.string.compose_draft_attachments_lost
            }
            else -> {
                return
            }
        }
        // Sync problems stay visible until dismissed rather than timing out.
        ColoredSnackbar.make(composeScrollView, messageId, Snackbar.LENGTH_INDEFINITE).show()
    }

    /**
     * Ads are disabled for the account before the purchase flow starts. If no entry data is
     * available, nothing is launched.
     */
    private fun startIapActivity(entryPoint: String) {
        composeModulePlugin.disableAds(accountId)
        val entryPointIntentData = composeModulePlugin.getEntryPointIntentData(accountId, entryPoint)
        if (entryPointIntentData != null) {
            inAppPurchaseActivityLauncher.launch(entryPointIntentData)
        }
    }

    private fun handleAttachmentStateResult(attachmentState: AttachmentState) {
        // ADDED is the only state that is tracked, and it uses a toast. Error states use a
        // snackbar, and any state not listed shows nothing.
        if (attachmentState == AttachmentState.ADDED) {
            tracker.callTracker(accountId, COMPOSE_CLICK_ATTACHMENT_ADD_FINALIZE)
            Toast.makeText(applicationContext, R.string.compose_attachment_added, Toast.LENGTH_LONG).show()
        } else {
            val messageId = when (attachmentState) {
                AttachmentState.DOWNLOAD_ERROR -> R.string.compose_download_attachment_error
                AttachmentState.DELETE_ERROR -> R.string.compose_delete_attachment_error
                AttachmentState.ALREADY_EXIST -> R.string.compose_attachment_already_exists
                AttachmentState.NOT_ENOUGH_SPACE -> R.string.compose_attachment_not_enough_space
                AttachmentState.FILE_NOT_FOUND -> R.string.compose_attachment_file_not_found
                AttachmentState.SURREPTITIOUS_FILE -> R.string.compose_attachment_surrepticious_file
                AttachmentState.COPYING_ERROR -> R.string.compose_attachment_copying_error
                else -> return
            }
            ColoredSnackbar.make(composeScrollView, messageId, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Emitting false is ignored; only true closes the screen.
     */
    private fun finishComposeActivityObserver(): (show: Boolean) -> Unit = { show ->
        if (show) {
            onSupportNavigateUp()
        }
    }

    /**
     * The plural form follows the count, for example 1 gives the singular "still copying" text and
     * 3 the plural.
     */
    private fun hasCopyingAttachmentsErrorHandler(copyingAttachments: Int) {
        val copyingAttachmentsMessage =
            resources.getQuantityString(R.plurals.compose_error_attachment_still_copying, copyingAttachments)
        Toast.makeText(applicationContext, copyingAttachmentsMessage, Toast.LENGTH_SHORT).show()
    }

    private fun handleEncryptionSwitchLiveData(isChecked: Boolean) {
        encryptionSwitch.isChecked = isChecked
    }

    companion object {

        /**
         * This must stay outside the 1 to 4 range used for the contact pickers, or a storage
         * result would be read as a contact one.
         */
        private const val REQUEST_CODE_GET_STORAGE_PERMISSION = 5

    }
}
