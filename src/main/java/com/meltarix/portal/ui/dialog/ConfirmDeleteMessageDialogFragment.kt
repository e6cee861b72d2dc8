/*
 * Asks the user to confirm deleting one or more mails, built on GenericDialogFragment with a
 * "don't show again" checkbox. newInstance picks a singular or plural message and stores whether
 * the mail is a draft. On confirm, the listener deletes the selection. A ticked checkbox then
 * turns off either the draft-delete prompt or the general delete confirmation, depending on that
 * draft flag. The listener is the parent fragment if it implements OnDeleteDialogListener,
 * otherwise the hosting context.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

class ConfirmDeleteMessageDialogFragment : GenericDialogFragment() {

    private lateinit var deleteDraftDialogPreferences: DeleteDraftDialogPreferences
    private lateinit var confirmDeletePreferences: ConfirmDeletePreferences
    private lateinit var listener: OnDeleteDialogListener
    private var isDraft = false
    private var checkbox: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both preference helpers get the application context, so they do not keep a reference to
        // the activity.
        deleteDraftDialogPreferences = DeleteDraftDialogPreferences(
            requireContext().applicationContext
        )
        confirmDeletePreferences = ConfirmDeletePreferences(requireContext().applicationContext)
        // isDraft stays false when the argument is absent.
        arguments?.let { arguments ->
            if (arguments.containsKey(EXTRA_MESSAGE_IS_DRAFT)) {
                isDraft = arguments.getBoolean(EXTRA_MESSAGE_IS_DRAFT)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity when both implement the listener; with
        // neither, attaching fails.
        listener = if (parentFragment is OnDeleteDialogListener) {
            parentFragment as OnDeleteDialogListener
        } else if (context is OnDeleteDialogListener) {
            context
        } else {
            throw IllegalArgumentException("OnDeleteDialogListener not implemented")
        }
    }

    override fun onPositiveButtonClicked() {
        super.onPositiveButtonClicked()
        // The delete request goes out before the checkbox is read, so the mails are deleted
        // whether or not the preference is changed.
        listener.directlyDeleteSelectedMails()
        maybeDoNotShowAgain()
    }

    override val customView: View
        get() {
            // Every read inflates a fresh view and repoints checkbox at that view's box, so
            // checkbox reflects the view read last.
            val customView = LayoutInflater.from(activity)
                .inflate(R.layout.compose_dialog_delete_confirmation, null)
            checkbox = customView.findViewById(R.id.composeDontShowAgain)
            return customView
        }

    private fun maybeDoNotShowAgain() {
        // checkbox is only set once customView has been read; if it is still null here, the !!
        // throws.
        if (checkbox!!.isChecked) {
            if (isDraft) {
                deleteDraftDialogPreferences.showDeleteDraftDialog = false
            } else {
                confirmDeletePreferences.showDeleteConfirmation = false
            }
        }
    }

    interface OnDeleteDialogListener {
        /**
         * After confirmation, directly delete the selected mails
         * without dialog.
         */
        fun directlyDeleteSelectedMails()
    }

    companion object {
        const val TAG: String = "ConfirmDeleteMessageDialogFragment"
        private const val EXTRA_MESSAGE_IS_DRAFT = "extra.messageIsDraft"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            isDraft: Boolean,
            context: Context,
            moreThanOneSelected: Boolean = false
        ): ConfirmDeleteMessageDialogFragment {
            val dialogFragment = ConfirmDeleteMessageDialogFragment()

            // The two branches differ only in the message string: the plural text when several
            // mails are selected, the singular one otherwise.
            val dialogArguments = if (moreThanOneSelected) {
                getGenericArgsBundle(
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_title,
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_messages,
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_confirm_button,
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_cancel_button,
                    false,
                    context
                )
            } else {
                getGenericArgsBundle(
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_title,
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_message,
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_confirm_button,
                    com.meltarix.portal.mail.maillist.R.string.dialog_confirm_delete_cancel_button,
                    false,
                    context
                )
            }
            // Added after the generic arguments so it rides in the same Bundle that onCreate
            // reads.
            dialogArguments.putBoolean(EXTRA_MESSAGE_IS_DRAFT, isDraft)
            dialogFragment.arguments = dialogArguments
            return dialogFragment
        }
    }
}
