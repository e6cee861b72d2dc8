/*
 * Prompts for a PDF password and reports either the typed text or a cancel to the host. onAttach
 * finds the callback on the hosting context first, then on the parent fragment. onCreateDialog
 * builds a Material alert holding one masked EditText inside a margined frame. onResume raises the
 * keyboard on that field, and both buttons hide the keyboard before calling back and dismissing.
 */
package com.meltarix.portal.ui.attachment.preview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.dialog.AbstractDialogFragment
import de.web.mobile.android.mail.R

class EnterPdfPasswordDialog: AbstractDialogFragment() {
    private lateinit var callback: PdfPasswordEntered
    private lateinit var txtUserInput: EditText

    companion object {
        const val TAG = "EnterPdfPasswordDialog"
        fun newInstance() = EnterPdfPasswordDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context wins over the parent fragment; if neither implements
        // PdfPasswordEntered, attaching fails with IllegalArgumentException.
        callback = context as? PdfPasswordEntered
                ?: parentFragment as? PdfPasswordEntered
                ?: throw IllegalArgumentException("Parent has to implement PdfPasswordEntered interface.")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.pdf_enter_password_dialog_title)
        val container = FrameLayout(requireContext())
        val containerParams =  FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(resources.getDimension(R.dimen.edit_folder_margin_horizontal).toInt(), resources.getDimension(R.dimen.edit_folder_margin_top).toInt(),
                    resources.getDimension(R.dimen.edit_folder_margin_horizontal).toInt(), resources.getDimension(R.dimen.edit_folder_margin_bottom).toInt())
        }

        txtUserInput = EditText(requireContext()).apply {
            layoutParams = containerParams
            isFocusable = true
            // The password variation masks input, and the no-suggestions flag asks the keyboard
            // not to offer completions.
            inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        container.addView(txtUserInput)
        builder.setView(container)

        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            SoftwareKeyboardManager.hideSoftwareKeyboard(requireContext(), txtUserInput)
            // The text is passed on exactly as typed, including an empty string when the field is
            // left blank.
            callback.onPasswordEntered(txtUserInput.text.toString())
            dialog?.dismiss()
        }

        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            SoftwareKeyboardManager.hideSoftwareKeyboard(requireContext(), txtUserInput)
            callback.onPasswordCanceled()
            dialog?.dismiss()
        }

        val dialog = builder.create()
        // A back press or an outside tap closes the dialog without running either button listener.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // txtUserInput is assigned in onCreateDialog, which DialogFragment runs before onResume,
        // so the field exists here.
        SoftwareKeyboardManager.showSoftwareKeyboard(context, txtUserInput)
    }
}
