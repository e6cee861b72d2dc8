/*
 * Keeps recipient lists unique by destination and turns suggestion responses into generated
 * recipient entries parsed from each cep.
 */
package com.meltarix.portal.android.chips

object SuggestionsHelper {

    @JvmStatic
    fun addOrReplaceEntry(entries: MutableList<RecipientEntry>, entry: RecipientEntry): Boolean {
        val existingEntry = entries.firstOrNull { it.destination == entry.destination }

        // Matching uses destination only: every matching entry is replaced in place and false is
        // returned, while true means the entry was appended.
        val newEntryAdded = if (existingEntry == null) {
            entries.add(entry)
            true
        } else {
            entries.replaceAll {
                when {
                    it.destination == entry.destination -> entry
                    else -> it
                }
            }
            false
        }
        return newEntryAdded
    }

    @JvmStatic
    fun List<SuggestionResponse>.convertSuggestionsToRecipientEntries(): List<RecipientEntry> {
        return map {
            val displayName = it.cep.split("\"")
                .first { text -> text.isNotEmpty() }
                .replace("\"", "")
                .trim()
            val address = it.cep
                .split("<")
                .last()
                .replace(">", "")
                .trim()
            val supportsAvatar = true
            val hasPortrait = false
            val isMDM = false
            RecipientEntry.constructGeneratedEntry(displayName, address, supportsAvatar, hasPortrait, isMDM)
        }
    }
}
