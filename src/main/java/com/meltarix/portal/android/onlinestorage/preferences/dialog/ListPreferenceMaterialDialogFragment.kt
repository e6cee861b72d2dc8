package com.meltarix.portal.android.onlinestorage.preferences.dialog

import android.os.Bundle
import androidx.preference.ListPreferenceDialogFragmentCompat
import com.meltarix.portal.android.onlinestorage.preferences.general.TargetFragmentProvider

/**
 * The choice dialog of a ListPreference, shown by the hosting activity instead of the library's
 * own. The preference fragment is looked up through the activity's [TargetFragmentProvider], so
 * the dialog finds its preference again after a recreation.
 */
class ListPreferenceMaterialDialogFragment : ListPreferenceDialogFragmentCompat() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? TargetFragmentProvider)?.let { setTargetFragment(it.targetFragment, 0) }
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** The argument name PreferenceDialogFragmentCompat reads the preference key from. */
        private const val ARG_KEY = "key"

        @JvmStatic
        fun newInstance(key: String): ListPreferenceMaterialDialogFragment =
            ListPreferenceMaterialDialogFragment().apply {
                arguments = Bundle(1).apply { putString(ARG_KEY, key) }
            }
    }
}
