package com.meltarix.portal.ui.preferences.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.preference.DialogPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Base of the settings' preference dialogs in the material style: shows the preference's dialog
 * (title, icon, message or layout, buttons) and reports whether it was confirmed. The preference
 * is found by the key in the arguments ("key") through the target fragment.
 */
abstract class PreferenceDialogFragmentMaterial : AppCompatDialogFragment(), DialogInterface.OnClickListener {

    private var cachedPreference: DialogPreference? = null
    private var whichButtonClicked = DialogInterface.BUTTON_NEGATIVE

    val preference: DialogPreference
        get() = cachedPreference ?: run {
            val key = requireArguments().getString(ARG_KEY)
                ?: throw IllegalStateException("A preference dialog needs the key of its preference")
            @Suppress("DEPRECATION")
            val target = targetFragment as DialogPreference.TargetFragment
            target.findPreference<DialogPreference>(key)!!.also { cachedPreference = it }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        whichButtonClicked = DialogInterface.BUTTON_NEGATIVE
        val dialogPreference = preference
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(dialogPreference.dialogTitle)
            .setIcon(dialogPreference.dialogIcon)
            .setPositiveButton(dialogPreference.positiveButtonText, this)
            .setNegativeButton(dialogPreference.negativeButtonText, this)
        val contentView = onCreateDialogView(requireContext())
        if (contentView != null) {
            onBindDialogView(contentView)
            builder.setView(contentView)
        } else {
            builder.setMessage(dialogPreference.dialogMessage)
        }
        onPrepareDialogBuilder(builder)
        return builder.create()
    }

    protected open fun onCreateDialogView(context: Context): View? {
        val layout = preference.dialogLayoutResource
        return if (layout == 0) null else LayoutInflater.from(context).inflate(layout, null)
    }

    /**
     * Fills the dialog's layout; the base shows the preference's message where the layout has a
     * place for it.
     */
    protected open fun onBindDialogView(view: View) {
        val messageView = view.findViewById<TextView>(android.R.id.message) ?: return
        val message = preference.dialogMessage
        messageView.text = message
        messageView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    protected open fun onPrepareDialogBuilder(builder: MaterialAlertDialogBuilder) = Unit

    override fun onClick(dialog: DialogInterface, which: Int) {
        whichButtonClicked = which
    }

    /** Lets a subclass close the dialog as confirmed, e.g. on choosing an entry of a list. */
    protected fun dismissAsConfirmed() {
        whichButtonClicked = DialogInterface.BUTTON_POSITIVE
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogClosed(whichButtonClicked == DialogInterface.BUTTON_POSITIVE)
    }

    abstract fun onDialogClosed(positiveResult: Boolean)

    companion object {
        const val ARG_KEY = "key"
    }
}
