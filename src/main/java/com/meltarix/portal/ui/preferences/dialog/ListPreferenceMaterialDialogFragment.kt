package com.meltarix.portal.ui.preferences.dialog

import android.os.Bundle
import androidx.preference.ListPreference
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Chooses one entry of a ListPreference; choosing stores the entry's value at once, where the
 * preference's listener accepts it.
 */
class ListPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    private var clickedIndex = -1

    private val listPreference: ListPreference
        get() = preference as ListPreference

    override fun onPrepareDialogBuilder(builder: MaterialAlertDialogBuilder) {
        val entries = listPreference.entries
        val selected = listPreference.findIndexOfValue(listPreference.value)
        builder.setSingleChoiceItems(entries, selected) { _, which ->
            clickedIndex = which
            dismissAsConfirmed()
        }
        // Choosing an entry confirms it; there is nothing else to confirm.
        builder.setPositiveButton(null as CharSequence?, null)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        val values = listPreference.entryValues ?: return
        if (positiveResult && clickedIndex in values.indices) {
            val value = values[clickedIndex].toString()
            if (listPreference.callChangeListener(value)) {
                listPreference.value = value
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(key: String): ListPreferenceMaterialDialogFragment =
            ListPreferenceMaterialDialogFragment().apply {
                arguments = Bundle(1).apply { putString(ARG_KEY, key) }
            }
    }
}
