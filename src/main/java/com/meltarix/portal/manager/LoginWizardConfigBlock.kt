/*
 * Keeps the login wizard settings from a configuration document in SharedPreferences and reads
 * them back through properties that fall back to companion defaults. persistConfiguration does one
 * of three things: it writes all four values, removes all four when the document has no
 * loginWizard section, or does nothing while the debug override flag is stored as true. Both
 * writes use commit, so they finish before the method returns.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LoginWizardConfigBlock(
    val prefs: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val loginWizard = configDocument.loginWizard

        // The override check comes first, so even a missing section does not clear the stored
        // values while the override is set.
        if (!isDebugOverrideEnabled) {
            if (loginWizard != null) {
                Timber.d("Got modules configuration: %s", loginWizard.toString())

                prefs.get().edit(commit = true) {
                    putBoolean(SETTINGS_REMINDER_ENABLED, loginWizard.reminderEnabled)
                    putLong(SETTINGS_WIZARD_SHOWN_TIMEOUT, loginWizard.wizardShownTimeout)
                    putLong(SETTINGS_REMINDER_SHOWN_TIMEOUT, loginWizard.reminderTimeout)
                    putInt(SETTINGS_WIZARD_MAX_SHOW_COUNT, loginWizard.wizardMaxShowCount)
                }
            } else {
                Timber.d("No login wizard config block, clearing prefs")
                // Removing the keys rather than writing defaults makes the getters below fall back
                // to the companion defaults; for example, wizardShownTimeout then returns
                // 259,200,000 ms.
                prefs.get().edit(commit = true) {
                    remove(SETTINGS_REMINDER_ENABLED)
                    remove(SETTINGS_WIZARD_SHOWN_TIMEOUT)
                    remove(SETTINGS_REMINDER_SHOWN_TIMEOUT)
                    remove(SETTINGS_WIZARD_MAX_SHOW_COUNT)
                }
            }
        } else {
            Timber.d("LoginWizardConfig debug override enabled, not updating from CoCos")
        }
    }

    /**
     * Defaults to false when the key is absent, in which case updates from the document are
     * applied.
     */
    var isDebugOverrideEnabled: Boolean
        get() = prefs.get().getBoolean(SETTINGS_DEBUG_OVERRIDE_ENABLED, DEFAULT_DEBUG_OVERRIDE_ENABLED)
        set(value) {}

    var isReminderEnabled: Boolean
        get() = prefs.get().getBoolean(SETTINGS_REMINDER_ENABLED, DEFAULT_REMINDER_ENABLED)
        set(value) {}

    var wizardShownTimeout: Long
        get() = prefs.get().getLong(SETTINGS_WIZARD_SHOWN_TIMEOUT, DEFAULT_WIZARD_SHOWN_TIMEOUT)
        set(value) {}

    var reminderShownTimeout: Long
        get() = prefs.get().getLong(SETTINGS_REMINDER_SHOWN_TIMEOUT, DEFAULT_REMINDER_TIMEOUT)
        set(value) {}

    var wizardMaxShowCount: Int
        get() = prefs.get().getInt(SETTINGS_WIZARD_MAX_SHOW_COUNT, DEFAULT_WIZARD_MAX_SHOW_COUNT)
        set(value) {}

    override fun postConfigHook() {

    }

    companion object {

        /**
         * When set, the configuration is not updated from CoCos.
         */
        private const val SETTINGS_DEBUG_OVERRIDE_ENABLED = "loginwizard.debug_override_enabled"
        private const val DEFAULT_DEBUG_OVERRIDE_ENABLED = false

        private const val SETTINGS_REMINDER_ENABLED = "loginwizard.reminder_enabled"
        internal val DEFAULT_REMINDER_ENABLED = false

        private const val SETTINGS_WIZARD_SHOWN_TIMEOUT = "loginwizard.wizard_shown_timeout"
        /**
         * 3 days converted to milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
         */
        internal val DEFAULT_WIZARD_SHOWN_TIMEOUT =
            TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)

        private const val SETTINGS_REMINDER_SHOWN_TIMEOUT = "loginwizard.reminder_shown_timeout"
        internal val DEFAULT_REMINDER_TIMEOUT = TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS)

        private const val SETTINGS_WIZARD_MAX_SHOW_COUNT = "loginwizard.wizard_max_show_count"
        /**
         * Used when no max show count has been stored, including after the keys were cleared for a
         * document without loginWizard.
         */
        const val DEFAULT_WIZARD_MAX_SHOW_COUNT = 2
    }
}
