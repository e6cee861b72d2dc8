/*
 * Persists the FAQ configuration as JSON in the application shared preferences and reads it back
 * as a list of elements. setFaqConfig overwrites the single stored entry, and getFaqElements
 * parses it again on every call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Context
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences

class FaqConfig(context: Context) {

    private val preferences by lazy { context.getSharedPreferences(AppSettingsPreferences.APPLICATION_PREFERENCES, Context.MODE_PRIVATE) }

    fun setFaqConfig(
        faq: FaqCocosConfig
    ) {
        val json = objectMapper.writeValueAsString(faq)
        // apply writes to disk asynchronously, but later reads through these preferences see the
        // new value at once.
        preferences.edit().putString(KEY_FAQ, json).apply()
    }

    fun getFaqElements(): List<FaqElement> {
        // A stored config whose elements are null also yields an empty list.
        return this.getFaqConfig().elements ?: emptyList()
    }

    private fun getFaqConfig(): FaqCocosConfig {
        // Before anything is stored, the fallback JSON parses to an empty list, and the non-null
        // assertion holds because a non-null default is passed.
        val json = preferences.getString(KEY_FAQ, FALLBACK_EMPTY_JSON)!!
        return objectMapper.readValue(json)
    }

    companion object {
        private const val KEY_FAQ = "KEY_HELP_SCREEN_FAQ"
        private const val FALLBACK_EMPTY_JSON = "{\"elements\": []}"
    }

    private val objectMapper = SafeObjectMapper().registerKotlinModule()
}
