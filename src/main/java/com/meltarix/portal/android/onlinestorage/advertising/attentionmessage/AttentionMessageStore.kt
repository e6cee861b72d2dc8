/*
 * Keeps two sets of attention message ids, stored as decimal strings in one preferences file: ids
 * enabled by remote configuration and ids whose indicator was shown. Reads parse them back to
 * ints, and writes share one lazily created editor that applies asynchronously.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

/**
 * Simple storage for storing and retrieving data related to [AttentionMessage].
 */
class AttentionMessageStore(context: Context) {

    private val preferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val preferencesEditor by lazy { preferences.edit() }

    /**
     * A missing key reads as the empty default, so an id stays disabled until a configuration
     * stores it.
     */
    fun isAttentionMessageEnabled(attentionMessageId: Int): Boolean {
        val result = preferences
            .getStringSet(PrefKeys.ENABLED_ATTENTION_MESSAGES.value, emptySet())!!
            .map { Integer.parseInt(it) }

        return result.contains(attentionMessageId)
    }

    fun isAttentionIndicatorDisplayed(attentionMessageId: Int): Boolean {
        val result = preferences
            .getStringSet(PrefKeys.DISPLAYED_ATTENTION_INDICATOR.value, emptySet())!!
            .map { Integer.parseInt(it) }

        return result.contains(attentionMessageId)
    }

    /**
     * Copies the stored set before adding, since the set getStringSet returns must not be
     * modified; adding an id that is already there changes nothing.
     */
    fun setAttentionIndicatorDisplayed(attentionMessageId: Int) {
        preferences
            .getStringSet(PrefKeys.DISPLAYED_ATTENTION_INDICATOR.value, emptySet())!!
            .toMutableSet()
            .apply { add(attentionMessageId.toString()) }
            .let {
                preferencesEditor
                    .putStringSet(PrefKeys.DISPLAYED_ATTENTION_INDICATOR.value, it)
                    .apply()
            }
    }

    /**
     * Replaces the whole enabled set: [601, 601] stores {"601"}, and an empty list disables every
     * id.
     */
    fun storeRemoteConfiguration(enabledMessageIds: List<Int>) {
        val mappedIds = enabledMessageIds.map { it.toString() }
        preferencesEditor.putStringSet(
            PrefKeys.ENABLED_ATTENTION_MESSAGES.value,
            mappedIds.toSet()
        ).apply()
    }

    fun clear() {
        // Removes only the two prefixed keys, keeping the other entries of the same file.
        PrefKeys.values().forEach { preferencesEditor.remove(it.value) }
        preferencesEditor.apply()
    }

    private enum class PrefKeys(val value: String) {
        // set of remotely configured, enabled attention message ids
        ENABLED_ATTENTION_MESSAGES("${PREF_PREFIX}enabled.ids"),

        // set of message ids for which the attention indicator has been displayed
        DISPLAYED_ATTENTION_INDICATOR("${PREF_PREFIX}displayed.ids")
    }

    companion object {
        private val PREFS_NAME = ModuleSharedPrefsRegistry.APP_SETTINGS_PREFERENCES.preferenceName
        private const val PREF_PREFIX = "attention."
    }
}
