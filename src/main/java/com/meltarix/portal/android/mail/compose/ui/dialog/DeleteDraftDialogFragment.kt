/*
 * Asks the user to confirm deleting the current draft, with a "don't show again" checkbox whose
 * state is kept in DeleteDraftDialogPreferences. The host must implement Listener, and it is
 * checked when the fragment attaches. If the preference already turns the dialog off, attaching
 * deletes the draft at once, dismisses the fragment and finishes the activity, so no dialog is
 * seen. Otherwise confirming calls deleteDraft and stores the inverse of the checkbox. Cancel only
 * dismisses.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.R

class DeleteDraftDialogFragment : DialogFragment() {

    private var listener: Listener? = null
    private lateinit var checkbox: CheckBox

    private val deleteDraftDialogPreferences: DeleteDraftDialogPreferences by lazy {
        ComposeModule.composeComponent.deleteDraftDialogPreferences()
    }

    /**
     * Sets checkbox as a side effect; onPositiveButtonClicked depends on onCreateDialog having
     * called this first.
     */
    private fun getCustomView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.compose_dialog_delete_confirmation, null)
        checkbox = view.findViewById(R.id.composeDontShowAgain)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        listener = context as? Listener
        if (listener == null) {
            throw IllegalStateException("OnDraftChangedListener is not implemented")
        }
        // The preference defaults to true, so only a stored false skips the dialog.
        if (!deleteDraftDialogPreferences.showDeleteDraftDialog) {
            listener?.deleteDraft()
            dismiss()
            activity?.finish()
        }
    }

    private fun onPositiveButtonClicked() {
        listener?.deleteDraft()
        // A ticked "don't show again" box stores false, so the next attach deletes without asking.
        deleteDraftDialogPreferences.showDeleteDraftDialog = !checkbox.isChecked
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val res = requireContext().resources
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(res.getString(R.string.compose_dialog_confirm_delete_title))
        builder.setMessage(res.getString(R.string.compose_dialog_confirm_delete_message))
        builder.setNegativeButton(res.getString(R.string.compose_dialog_confirm_delete_cancel_button)) { _, _ ->
            dismiss()
        }
        builder.setPositiveButton(res.getString(R.string.compose_dialog_confirm_delete_confirm_button)) { _, _ ->
            onPositiveButtonClicked()
        }
        // Back presses and taps outside are both blocked, so the dialog closes only through one of
        // its two buttons.
        builder.setCancelable(false)
        builder.setView(getCustomView())
        return builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    interface Listener {
        fun deleteDraft()
    }

    companion object {
        const val TAG = "DeleteDraftDialogFragment"

        fun newInstance(): DeleteDraftDialogFragment {
            return DeleteDraftDialogFragment()
        }
    }
}
