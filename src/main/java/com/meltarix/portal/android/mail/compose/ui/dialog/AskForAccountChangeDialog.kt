/*
 * Shows a confirmation dialog before the sending account is switched to another identity, which
 * discards the current attachments. newInstance puts the chosen ComposeIdentity into the fragment
 * arguments, and onCreateDialog reads it back. The host activity must implement
 * AskForAccountChangeResult. Only the positive button reports back: it dismisses the dialog and
 * then passes the identity to changeAccountAndDiscardAttachments. The negative button just
 * dismisses.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity

class AskForAccountChangeDialog : DialogFragment() {
    private lateinit var askForAccountChangeResult: AskForAccountChangeResult

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The unchecked cast throws if the host activity does not implement the result interface.
        askForAccountChangeResult = activity as AskForAccountChangeResult
        val composeIdentity = requireArguments().getParcelable<ComposeIdentity>(ARG_COMPOSE_IDENTITY)

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.compose_dialog_ask_for_account_change_title)
            .setMessage(R.string.compose_dialog_ask_for_account_change_text)
            .setPositiveButton(R.string.compose_dialog_ask_for_account_change_positive_button_text) { _, _ ->
                dismissAllowingStateLoss()
                // With no identity in the arguments, the positive button only closes the dialog.
                composeIdentity?.let {
                    askForAccountChangeResult.changeAccountAndDiscardAttachments(it)
                }
            }
            .setNegativeButton(R.string.compose_dialog_ask_for_account_change_negative_button_text) { _, _ ->
                dismissAllowingStateLoss()
            }
        return builder.create()
    }

    interface AskForAccountChangeResult {
        fun changeAccountAndDiscardAttachments(composeIdentity: ComposeIdentity)
    }

    companion object {
        private const val ARG_COMPOSE_IDENTITY = "identity"

        fun newInstance(composeIdentity: ComposeIdentity) = AskForAccountChangeDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_COMPOSE_IDENTITY, composeIdentity)
            }
        }
    }
}
