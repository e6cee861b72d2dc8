package com.meltarix.portal.ui.preferences.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.preference.EditTextPreference

/**
 * Edits the text of an EditTextPreference; the text is stored when confirmed and the
 * preference's listener accepts it.
 */
class EditTextPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    private var editText: EditText? = null

    private val editTextPreference: EditTextPreference
        get() = preference as EditTextPreference

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        editText = view.findViewById<EditText>(android.R.id.edit)?.apply {
            setText(editTextPreference.text)
            setSelection(text.length)
            requestFocus()
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        val value = editText?.text?.toString() ?: return
        if (positiveResult && editTextPreference.callChangeListener(value)) {
            editTextPreference.text = value
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(key: String): EditTextPreferenceMaterialDialogFragment =
            EditTextPreferenceMaterialDialogFragment().apply {
                arguments = Bundle(1).apply { putString(ARG_KEY, key) }
            }
    }
}
