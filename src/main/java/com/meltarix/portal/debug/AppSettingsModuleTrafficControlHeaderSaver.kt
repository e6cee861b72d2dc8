/*
 * Copies the debug X UI app header field into "TrafficControlPreferences" under the test header
 * key, writing asynchronously through apply.
 */
package com.meltarix.portal.debug

import android.annotation.SuppressLint
import android.content.Context

/**
 * Catches all action related to the debug header test option
 */
class AppSettingsModuleTrafficControlHeaderSaver(
    private val module: AppSettingsModule,
) : () -> Unit {
    @SuppressLint("ApplySharedPref", "UseKtx")
    override fun invoke() {
        val binding = module.binding
        // No trimming or validation happens, so an empty field stores an empty string rather than
        // removing the key.
        val xUiAppHeader = binding.debugXUiAppHeader.text.toString()
        binding.debugXUiAppHeader.context
            .getSharedPreferences(
                "TrafficControlPreferences",
                Context.MODE_PRIVATE,
            ).edit()
            .putString("PREF_TRAFFIC_CONTROL_X_UI_APP_TEST_HEADER", xUiAppHeader)
            .apply()
    }
}
