/*
 * Runs passes that call uniquifyDisplayName on each suggestion still sharing a display name with
 * another. The same objects stay in the list, and passes stop once one finds no clash or the cap
 * is reached.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

class SuggestionsNameUniquifier {

    fun uniquifyNames(suggestionsList: List<Suggestion>): List<Suggestion> {
        val newList = suggestionsList.toMutableList()

        var changed = true
        // Five map entries allow at most four passes.
        var countDedupRecursions = SuggestionsDeduplicationInfo.precisionMap.size - 1 // safeguard

        while (changed && countDedupRecursions > 0) {
            changed = makeDisplayNamesUniquer(newList)
            countDedupRecursions--
        }

        return newList
    }

    private fun makeDisplayNamesUniquer(list: List<Suggestion>): Boolean {
        val duplicateOccurancesByName = list.groupingBy { it.displayName }.eachCount().filterValues { it > 1 } // keys are only the duplicate names
        list.forEach {
            if (duplicateOccurancesByName.contains(it.displayName)) {
                it.uniquifyDisplayName()
            }
        }

        // True means clashes existed before this pass, so one more pass runs to check that they
        // are gone.
        return duplicateOccurancesByName.isNotEmpty()
    }
}
