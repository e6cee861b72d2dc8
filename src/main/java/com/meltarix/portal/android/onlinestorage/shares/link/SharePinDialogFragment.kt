/*
 * Shows a non-cancelable dialog that asks for a share PIN and reports the outcome to its parent
 * fragment through Callback. newInstance stores a mode in the arguments, and onCreateDialog reads
 * that mode, binds the inflated layout and wraps it in a Material alert dialog. Submitting a
 * non-empty PIN disables the submit button and passes the text to the parent. The parent can then
 * call setWrongPinUI to re-enable the button and show an error. The close button and any dismissal
 * report onCanceled.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.module.R

class SharePinDialogFragment : DialogFragment() {

    interface Callback {
        fun onPinEntered(pin: String)

        fun onCanceled()
    }

    companion object {
        const val TAG = "SharePinDialogFragment"
        private const val ARG_MODE = "mode"

        /**
         * Because isCancelable is false, the back key and outside touches do not dismiss the
         * dialog, so only the close button or code can end it.
         */
        fun newInstance(mode: Int = Mode.PIN.value): SharePinDialogFragment {
            val fragment = SharePinDialogFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_MODE, mode)
            fragment.arguments = arguments
            fragment.isCancelable = false
            return fragment
        }
    }

    private lateinit var sharePinDialogCallback: SharePinDialogFragment.Callback
    private lateinit var editTextPinContainer: TextInputLayout
    private lateinit var editTextPin: EditText
    private lateinit var buttonSubmit: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the arguments or the key are missing, the mode falls back to PIN, so any value other
        // than 2 gives plain PIN entry.
        val mode = arguments?.getInt(ARG_MODE, Mode.PIN.value) ?: Mode.PIN.value
        // The dialog requires a parent fragment that implements Callback; otherwise this cast
        // throws.
        sharePinDialogCallback = parentFragment as Callback
        val sharePinDialogView = layoutInflater.inflate(R.layout.cloud_dialog_share_pin, null)
        bindViews(sharePinDialogView, mode)
        // The dismiss listener reports onCanceled on every dismissal of the dialog, including the
        // one started by the close button.
        val dialog = MaterialAlertDialogBuilder(requireActivity(),
            android.R.style.ThemeOverlay_Material_Dialog_Alert)
            .setView(sharePinDialogView)
            .setBackground(
                AppCompatResources.getDrawable(
                    ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                    R.drawable.cloud_backup_dialog_background
                )
            )
            .setOnDismissListener { sharePinDialogCallback.onCanceled() }
            .create()
        return dialog
    }

    private fun bindViews(dialogView: View, mode: Int) {

        editTextPinContainer = dialogView.findViewById(R.id.edittext_pin_password_container)
        editTextPin = dialogView.findViewById(R.id.edittext_password)
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to full-screen extract mode,
        // and IME_ACTION_DONE shows a Done key that the listener below handles.
        editTextPin.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Returning true consumes the Done action, so it submits like the button does, while other
        // actions fall through to default handling.
        editTextPin.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    positiveButtonClicked()
                    true
                } else {
                    false
                }
            }
        )
        editTextPin.requestFocus()
        editTextPin.requestFocusFromTouch()
        val closeButton: ImageButton = dialogView.findViewById(R.id.button_pin_close)
        closeButton.setOnClickListener {
            sharePinDialogCallback.onCanceled()
            dismissAllowingStateLoss()
        }
        buttonSubmit = dialogView.findViewById(R.id.button_pin_submit)
        buttonSubmit.setOnClickListener { positiveButtonClicked() }

        // In WRONG_PIN mode the error state is shown as soon as the dialog is created.
        if (mode == Mode.WRONG_PIN.value) {
            setWrongPinUI()
        }

        val context = requireContext()
        SoftwareKeyboardManager.showSoftwareKeyboard(context, editTextPin)
    }

    private fun positiveButtonClicked() {
        // Empty input is ignored. The button stays disabled after a submission until setWrongPinUI
        // re-enables it, which blocks repeated submissions.
        if (editTextPin.text.isNotEmpty()) {
            buttonSubmit.isEnabled = false
            sharePinDialogCallback.onPinEntered(editTextPin.text.toString())
        }
    }

    /**
     * This method uses views bound in bindViews, so calling it before onCreateDialog has run
     * throws for an uninitialized lateinit property.
     */
    fun setWrongPinUI() {
        buttonSubmit.isEnabled = true
        val shake = AnimationUtils.loadAnimation(context, R.anim.cloud_shake)
        editTextPinContainer.startAnimation(shake)
        editTextPinContainer.error = getString(R.string.cloud_external_share_dialog_wrong_pin)
        editTextPinContainer.errorIconDrawable = null
        editTextPinContainer.hint = ""
    }

    /**
     * value is the Int stored under ARG_MODE in the arguments bundle.
     */
    enum class Mode(val value: Int) {
        PIN(1),
        WRONG_PIN(2);
    }
}
