/*
 * Orders suggestions so that those whose display name starts with the search query come first,
 * with each group sorted by normalized name. Normalizing lowercases with the default locale,
 * decomposes to NFD and strips combining marks.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import java.text.Normalizer
import java.util.Locale

class SuggestionsComparator(searchQuery: String) : Comparator<Suggestion> {

    private val query = normalize(searchQuery)

    private fun normalize(input: String): String {
        val lowerCase = input.lowercase(Locale.getDefault())
        val normalized = Normalizer.normalize(lowerCase, Normalizer.Form.NFD)
        // Example: "Zürich" becomes "zürich", NFD splits ü into u plus a combining diaeresis, and
        // removing \p{Mn} leaves "zurich", so the query "zu" counts as a prefix.
        return normalized.replace("\\p{Mn}+".toRegex(), "")
    }

    override fun compare(o1: Suggestion, o2: Suggestion): Int {
        val n1 = normalize(o1.displayName)
        val n2 = normalize(o2.displayName)
        val n1StartsWithQuery = n1.startsWith(query)
        val n2StartsWithQuery = n2.startsWith(query)
        return when {
            n1StartsWithQuery && n2StartsWithQuery -> compareNormalized(n1, n2)
            n1StartsWithQuery -> -1
            n2StartsWithQuery -> 1
            else -> compareNormalized(n1, n2)
        }
    }

    /**
     * Plain String.compareTo orders by UTF-16 code units, not by locale collation.
     */
    private fun compareNormalized(n1: String, n2: String): Int = n1.compareTo(n2)
}
