/*
 * Shows a dialog for entering, changing or removing a share PIN, set up from a PinDialogState read
 * from the fragment arguments. onCreateDialog inflates and binds the views, then setUpDialog picks
 * the title, hint and button visibility from that state. Apply (the button or the keyboard's Done
 * action) and Remove are passed to the host activity, which must implement Callback, and any
 * dismissal notifies it too. The host can send a validation message back with setError.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.onlinestorage.module.R

class ModifyPasswordDialogFragment : DialogFragment() {

    private lateinit var etPin: EditText
    private lateinit var btnRemovePin: Button
    private lateinit var tvDialogTitle: TextView
    private lateinit var tvPinRequired: TextView
    private lateinit var etPinContainer: TextInputLayout
    /**
     * Assigned in onCreateDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogState: PinDialogState

    companion object {
        @JvmStatic
        fun newInstance(state: PinDialogState): ModifyPasswordDialogFragment {
            val modifyPasswordDialogFragment = ModifyPasswordDialogFragment()
            // The "dialog_state" key must match the one onCreateDialog reads. Keeping the state in
            // the arguments lets it survive fragment recreation.
            modifyPasswordDialogFragment.arguments = bundleOf(
                "dialog_state" to state
            )
            return modifyPasswordDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null root because the dialog builder attaches the view through setView.
        val view = LayoutInflater.from(requireActivity()).cloneInContext(requireContext())
            .inflate(R.layout.cloud_dialog_modify_share_pin, null)
        // The !! throws NullPointerException if the fragment was built without this argument,
        // which newInstance always supplies.
        dialogState = arguments?.getParcelable<PinDialogState>("dialog_state")!!
        etPin = view.findViewById(R.id.et_pin)
        etPinContainer = view.findViewById(R.id.edittext_pin_password_container)
        view.findViewById<View>(R.id.btn_pin_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btn_pin_apply).setOnClickListener { onApplyClicked() }

        btnRemovePin = view.findViewById(R.id.btn_pin_remove)
        tvDialogTitle = view.findViewById(R.id.tv_pin_dialog_title)
        tvPinRequired = view.findViewById(R.id.tv_pin_required)
        // Must run after the views above are bound, because it reads those lateinit fields.
        setUpDialog()

        val builder = MaterialAlertDialogBuilder(requireActivity())
                .setView(view)
                .setBackground(
                        AppCompatResources.getDrawable(
                                ContextThemeWrapper(
                                        requireContext(),
                                        R.style.Cloud_ThemeOverlay_CornerSize
                                ),
                                R.drawable.cloud_backup_dialog_background
                        )
                )

        setupEditorActionListener()
        return builder.create()
    }

    private fun setUpDialog() {
        // ReadableShare(hasPincode = true) shows Remove and the edit title, and
        // ReadableShare(false) hides Remove and uses the new-PIN title. WritableShare always hides
        // Remove, shows the PIN-required notice, and uses the pin-required title when no PIN
        // exists. HideDialog leaves the layout defaults unchanged.
        when (dialogState) {
            is PinDialogState.ReadableShare -> {
                tvPinRequired.visibility = View.GONE
                if (dialogState.hasPin) {
                    btnRemovePin.setOnClickListener {
                        onRemoveClicked()
                    }
                } else {
                    btnRemovePin.visibility = View.GONE
                }

                tvDialogTitle.setText(
                        if (dialogState.hasPin) {
                            R.string.cloud_share_pin_dialog_title_edit
                        } else {
                            R.string.cloud_share_pin_dialog_title_new
                        }
                )
            }
            is PinDialogState.WritableShare -> {
                btnRemovePin.visibility = View.GONE
                tvPinRequired.visibility = View.VISIBLE
                tvDialogTitle.setText(
                        if (dialogState.hasPin) {
                            R.string.cloud_share_pin_dialog_title_edit
                        } else {
                            R.string.cloud_share_pin_dialog_title_pin_required
                        }
                )
            }
            PinDialogState.HideDialog -> {
                //do nothing
            }
        }

        // The hint depends only on hasPin and not on the variant, so HideDialog, whose hasPin is
        // false, gets the new-PIN hint.
        if (dialogState.hasPin) {
            etPinContainer.setHint(R.string.cloud_share_pin_dialog_title_edit_hint)
        } else {
            etPinContainer.setHint(R.string.cloud_share_pin_dialog_title_new_hint)
        }
    }

    private fun setupEditorActionListener() {
        // IME_FLAG_NO_EXTRACT_UI stops the full-screen extract editor from appearing, for example
        // in landscape.
        etPin.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        etPin.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                onApplyClicked()
                // Returning true consumes Done so the keyboard does no default handling. Any other
                // action returns false and passes through.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Passing null clears the error. The view must already exist, because calling this before
     * onCreateDialog throws.
     */
    fun setError(error: String?) {
        etPinContainer.error = error
    }

    private fun onRemoveClicked() {
        callback().onRemovePin()
    }

    private fun onApplyClicked() {
        // The text is passed as typed, so an empty string is possible, and the dialog stays open
        // so the host can report errors through setError.
        callback().onNewPin(etPin.text.toString())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the close button's dismiss() and for any other dismissal, always after super.
        callback().onPinDialogDismissed()
    }

    /**
     * Throws if the fragment has no activity or the activity does not implement Callback.
     */
    private fun callback() = activity as Callback

    interface Callback {
        fun onNewPin(pin: String)
        fun onRemovePin()
        fun onPinDialogDismissed()
    }
}
