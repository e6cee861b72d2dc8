package com.meltarix.portal.android.mail.compose

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.android.pgp.view.dialogs.AskForAttachmentDownloadDialogFragment
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment
import com.meltarix.android.pgp.view.dialogs.OnEncryptionTaskListener
import com.meltarix.android.pgp.view.dialogs.PublicKeysImportDialogFragment
import com.meltarix.android.pgp.view.dialogs.RemoveRecipientDialogFragment
import com.meltarix.portal.android.chips.RecipientEditTextView
import com.meltarix.portal.android.chips.RecipientEntry
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.helper.ContactPickerHelperCallback
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.OnAttachmentDeleted
import com.meltarix.portal.android.mail.compose.ui.OverflowMenuBottomSheetDialogListener
import com.meltarix.portal.android.mail.compose.ui.RecipientEditTextCallback
import com.meltarix.portal.android.mail.compose.ui.dialog.AskForAccountChangeDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.ChooseEmailAddressDialog
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogFragment
import com.meltarix.portal.android.ui.ColoredSnackbar

/**
 * This Activity allows the user to create a new email.
 * It is also used to edit drafts.
 */
@SuppressLint("InflateParams")
class ComposeActivityCompose : AppCompatActivity(),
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

    private var privateKeyPasswordDelegate: PrivateKeyPasswordDelegate? = null

    private lateinit var viewModel: ComposeViewModelCompose

    private fun isFeedbackEmail(): Boolean {
        // This is false when the activity has no intent or the extra is absent.
        return intent != null && intent.getBooleanExtra("is_extended_feedback", false)
    }

    private fun parseAndJoinToString(entries: List<RecipientEntry>): String {
        // Entries that the address parser cannot turn into a string are dropped, so an empty or
        // fully invalid recipient list yields an empty string rather than stray separators.
        return entries.mapNotNull { entry ->
            addressParser.parseToString(
                entry.destination,
                entry.displayName
            )
        }
            .joinToString(", ")
    }

    private fun contentToString(editText: RecipientEditTextView): String {
        return parseAndJoinToString(editText.allRecipients)
    }

    /**
     * This counts as HTML if any angle-bracket tag appears anywhere, even across line breaks and
     * in any case. For example, "Hi <b>x</b>" matches, while "a < b" without a closing bracket
     * does not.
     */
    private fun String.isHtml(): Boolean =
        matches(".*\\<[^>]+>.*".toRegex(setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)))

    private fun String.isNotHtml(): Boolean = !isHtml()

    override fun onRemoveInvalidAddresses(invalidEmailAddresses: List<String>?) {
        viewModel.onRemoveInvalidAddresses(createUiUserInput(), invalidEmailAddresses)
        // Input is rebuilt after the view model has removed the invalid addresses, so the retry
        // sends with the updated recipient lists rather than the snapshot taken before removal.
        viewModel.validateAndSendPgpMail(createUiUserInput())
    }

    override fun onImportKeyConfirm() {
        viewModel.onImportKeyConfirm(createUiUserInput())
    }

    override fun onImportKeyCancel() {
        // no-op
    }

    override fun onRemoveInvalidAddressesCancel() {
        // no-op
    }

    /**
     * The three false flags and the request code are passed through unchanged. The request code
     * later comes back in onPrivateKeyPasswordEntered to choose between encryption and decryption.
     */
    private fun showEnterPasswordDialog(showError: Boolean, requestCode: Int) {
        EnterPasswordDialogFragment
            .newInstance(
                getAccountId(),
                showError,
                false,
                false,
                requestCode,
                false
            )
            .show(supportFragmentManager, "EnterPasswordDialogFragment")
    }

    override fun onNoPrivateKeyPasswordEntered(
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        getPrivateKeyPasswordDelegate().onNoPrivateKeyPasswordEntered(
            requestFeedback,
            isImportPublicKey
        )
    }

    override fun setPrivateKeyPassword(privateKeyPassword: String?) {
        getPrivateKeyPasswordDelegate().setPrivateKeyPassword(privateKeyPassword)
    }

    override fun getPrivateKeyPassword(): String? {
        return getPrivateKeyPasswordDelegate().privateKeyPassword
    }

    override fun onPrivateKeyPasswordEntered(
        password: String?,
        shouldStore: Boolean,
        requestFeedback: Boolean,
        requestCode: Int,
        isImportPublicKey: Boolean
    ) {
        getPrivateKeyPasswordDelegate().onPrivateKeyPasswordEntered(
            password,
            shouldStore,
            requestFeedback,
            requestCode,
            isImportPublicKey
        )
        // 1: password requested for encryption, 2: for decryption
        when (requestCode) {
            1 -> {
                viewModel.onPrivateKeyPasswordEnteredEncrypt(createUiUserInput())
            }

            2 -> {
                viewModel.onPrivateKeyPasswordEnteredDecrypt()
            }
        }
    }

    /**
     * The delegate is created lazily on first use and then reused, so a password set through it
     * stays available for later encryption or decryption requests in this activity.
     */
    private fun getPrivateKeyPasswordDelegate(): PrivateKeyPasswordDelegate {
        if (privateKeyPasswordDelegate == null) {
            privateKeyPasswordDelegate =
                PrivateKeyPasswordDelegate(this, getAccountId())
        }
        // This is not null here, because the branch above assigns it whenever it was null.
        return privateKeyPasswordDelegate!!
    }
    override fun onMailEncrypted(data: Uri?) {
        viewModel.storeAndSendPgpMail(data, createUiUserInput())
    }
    /**
     * Called in case the mail is in OpenPGP format, but it can't be encrypted properly.
     *
     * @param errCode defines the error
     */
    override fun onEncryptionError(errCode: Int) {
        // Error code 8 means the private key password is missing, so the user is asked for it
        // again with the error flag set, using request code 1 so that encryption is retried once
        // it is entered. No snackbar is shown in that case.
        if (8 == errCode) {
            showEnterPasswordDialog(true, 1)
            return
        }

        ColoredSnackbar.make(
            getComposeScrollView(),
            when (errCode) {
                // Code 9 maps to the missing private key text and code 10 to the missing public
                // key text. Every other code shows the generic encryption error.
                9 -> {
                    com.meltarix.android.pgp.R.string.pgp_no_private_key_error
                }

                10 -> {
                    com.meltarix.android.pgp.R.string.pgp_no_public_key_error
                }

                else -> {
                    R.string.pgp_error_encrypt_generic
                }
            },
            Snackbar.LENGTH_LONG
        ).show()
    }

    override fun requestPrivateKeyPasswordForEncryption(showError: Boolean) {
        showEnterPasswordDialog(showError, 1)
    }

    override fun onMailDecrypted(mailId: Long, bodyString: String) {
        viewModel.onMailDecrypted(mailId, bodyString, intent?.action)
    }

    override fun onDecryptionError(errCode: Int) {
        // Code 8 reopens the password dialog with request code 2, so the entered password leads
        // back into decryption rather than encryption.
        if (8 == errCode) {
            // Private Key-Passwort fehlt --> order Private Key-Passwort in Popup Fenster an
            showEnterPasswordDialog(true, 2)
            return
        }
        // Codes not listed here, including 10, fall back to the generic decryption error text.
        @StringRes val msgTextId: Int = when (errCode) {
            12 -> R.string.pgp_out_of_memory_error
            9 -> com.meltarix.android.pgp.R.string.pgp_no_private_key_error
            else -> R.string.pgp_error_decrypt_generic
        }

        ColoredSnackbar.make(getComposeScrollView(), msgTextId,
            Snackbar.LENGTH_LONG).show()
    }

    override fun requestPrivateKeyPasswordForDecryption(showError: Boolean) {
        showEnterPasswordDialog(showError, 2)
    }

    override fun downloadMissingAttachments(mimeMailId: Long) {
        viewModel.downloadMissingAttachments(mimeMailId)
    }
    /**
     * Value object for user input.
     *
     * @param fromIdentity Sender
     * @param toAddresses To
     * @param ccAddresses Cc
     * @param bccAddresses Bcc
     * @param subject Subject
     * @param bodyText Body
     * @param isEncrypted PGP encryption
     */
    class UiUserInput(
        val fromIdentity: ComposeIdentity?,
        val toAddresses: String,
        val ccAddresses: String,
        val bccAddresses: String,
        val subject: String,
        val bodyText: String,
        val isEncrypted: Boolean
    )

    companion object
}
