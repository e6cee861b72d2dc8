/*
 * Saves the position picked in the traffic control spinner to shared preferences under a fixed
 * key, storing the zero-based index rather than the item's value.
 */
package com.meltarix.portal.debug

import android.content.SharedPreferences
import android.view.View
import android.widget.AdapterView

/**
 * Store in shared pref the current selected _index_ of the TrafficControl Spinner picker
 */
class AppSettingsModuleTrafficControlModeSelectionListener internal constructor(private val trafficControlPreference: SharedPreferences) : AdapterView.OnItemSelectedListener {
    /**
     * Leaves the stored index as it is when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // commit() writes to storage synchronously before returning, unlike apply(); picking the
        // first entry stores 0.
        trafficControlPreference
                .edit()
                .putInt("TrafficControlSelectedMode", position)
                .commit()
    }
}
