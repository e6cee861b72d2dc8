/*
 * Keeps the suggestion history as one JSON array string under a single key in the given
 * SharedPreferences, using a lazily built mapper with the Kotlin module registered. read() falls
 * back to an empty array when nothing is stored. If the stored JSON no longer maps onto
 * Suggestion, the history is dropped and an empty list is returned, so the next write() starts a
 * fresh history.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.content.SharedPreferences

import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.module.kotlin.readValue
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper

import timber.log.Timber

class AccountSuggestionsHistoryStore(private val prefs: SharedPreferences) {

    private val mapper by lazy { SafeObjectMapper().registerKotlinModule() }

    fun read(): List<Suggestion> =
        readOrClear(prefs.getString(KEY_SUGGESTIONS_HISTORY, EMPTY_LIST)!!)

    // A history stored with an incompatible model is dropped instead of failing
    private fun readOrClear(serializedHistory: String): List<Suggestion> =
        try {
            mapper.readValue(serializedHistory)
        } catch (e: JsonMappingException) {
            Timber.e(e, "Reading suggestion failed, maybe model has changed, clearing list")
            // clear() removes every entry in these preferences, not only the history key.
            prefs.edit().clear().apply()
            arrayListOf()
        }

    fun write(history: List<Suggestion>) {
        prefs.edit().putString(KEY_SUGGESTIONS_HISTORY, mapper.writeValueAsString(history)).apply()
    }

    companion object {
        const val KEY_SUGGESTIONS_HISTORY = "history"
        const val EMPTY_LIST = "[]"
    }
}
