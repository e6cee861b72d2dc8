package com.meltarix.portal.mail.maillist.view.ads

import android.content.Context
import androidx.core.content.edit

/**
 * Developer settings of swipe-to-upsell: when forced, every swiped inbox ad shows the upsell,
 * whatever the configuration says.
 */
class Swipe2UpsellDebugPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isUpsellForced: Boolean
        get() = preferences.getBoolean(KEY_FORCE_UPSELL, false)
        set(value) = preferences.edit { putBoolean(KEY_FORCE_UPSELL, value) }

    companion object {
        private const val PREFERENCES_NAME = "swipe2upsell_debug"
        private const val KEY_FORCE_UPSELL = "force_upsell"
    }
}
