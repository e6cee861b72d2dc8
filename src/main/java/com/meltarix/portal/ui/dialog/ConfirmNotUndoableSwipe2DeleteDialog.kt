/*
 * Confirms a swipe-to-delete that cannot be undone, and reports the outcome for one mail id to its
 * host. Confirming calls swipeConfirmed, while the negative button and cancelling both call
 * abortDeletion. The mail id travels in the fragment arguments, but the never-show-again callback
 * is held only in a field. A ticked checkbox runs that callback before the deletion is confirmed.
 */
package com.meltarix.portal.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment

class ConfirmNotUndoableSwipe2DeleteDialog : GenericDialogFragment() {

    /**
     * This is the parent fragment if it implements OnConfirmUndoableSwipe, otherwise the hosting
     * context; attaching fails when neither does.
     */
    private lateinit var listener: OnConfirmUndoableSwipe
    private lateinit var checkbox: CheckBox
    /**
     * Set only in newInstance and not stored in the arguments, so a fragment recreated by the
     * system has no callback. Checking the box then saves nothing.
     */
    private lateinit var neverShowAgainCallback: Runnable

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = if (parentFragment is OnConfirmUndoableSwipe) {
            parentFragment as OnConfirmUndoableSwipe
        } else if (context is OnConfirmUndoableSwipe) {
            context
        } else {
            throw IllegalArgumentException("OnDeleteDialogListener not implemented")
        }
    }

    override fun onPositiveButtonClicked() {
        super.onPositiveButtonClicked()
        // The preference callback runs before the listener is told to delete.
        maybeDoNotShowAgain()
        // This is null only when there are no arguments; a Bundle without the key yields 0, which
        // is still passed on.
        val mailId = arguments?.getLong(MAIL_ID_ARG)
        if (mailId != null) {
            listener.swipeConfirmed(mailId)
        }
    }

    override fun onNegativeButtonClicked() {
        super.onNegativeButtonClicked()
        cancelDeletion()
    }

    /**
     * Dismissing by back press or by touching outside is treated like the negative button, so the
     * listener hears about the aborted deletion either way.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelDeletion()
    }

    private fun cancelDeletion() {
        val mailId = arguments?.getLong(MAIL_ID_ARG)
        if (mailId != null) {
            listener.abortDeletion(mailId)
        }
    }

    override val customView: View
        get() {
            val customView = LayoutInflater.from(activity)
                .inflate(R.layout.compose_dialog_delete_confirmation, null)
            checkbox = customView.findViewById(R.id.composeDontShowAgain)
            return customView
        }

    private fun maybeDoNotShowAgain() {
        // The isInitialized check lets a recreated fragment that has no callback skip saving
        // instead of throwing; checkbox itself must already be set from customView.
        if (checkbox.isChecked && ::neverShowAgainCallback.isInitialized) {
            neverShowAgainCallback.run()
        }
    }

    companion object {
        const val TAG: String = "ConfirmNotUndoableSwipe2DeleteDialog"
        private const val MAIL_ID_ARG = "mailId"

        @JvmStatic
        fun newInstance(
            context: Context,
            mailId: Long,
            neverShowAgainCallback: Runnable
        ): ConfirmNotUndoableSwipe2DeleteDialog {
            val dialogFragment = ConfirmNotUndoableSwipe2DeleteDialog()
            // Stored directly on the new instance because a Runnable cannot be put in the Bundle
            // alongside the mail id.
            dialogFragment.neverShowAgainCallback = neverShowAgainCallback
            val dialogArguments = getGenericArgsBundle(
                com.meltarix.portal.mail.maillist.R.string.confirm_not_undoable_swipe_delete_dialog_title,
                com.meltarix.portal.mail.maillist.R.string.confirm_not_undoable_swipe_delete_dialog_message,
                com.meltarix.portal.mail.maillist.R.string.confirm_not_undoable_swipe_delete_dialog_positive_button,
                com.meltarix.portal.mail.maillist.R.string.confirm_not_undoable_swipe_delete_dialog_negative_button,
                false,
                context
            )
            dialogArguments.putLong(MAIL_ID_ARG, mailId)
            dialogFragment.arguments = dialogArguments
            return dialogFragment
        }
    }
}
