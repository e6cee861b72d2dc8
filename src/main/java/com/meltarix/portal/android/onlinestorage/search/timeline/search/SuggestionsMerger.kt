/*
 * Collapses suggestions whose full address strings match into one entry that sums their counts and
 * pools their geo search ids. Merged entries are appended after the untouched ones, so the list
 * order changes.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch

class SuggestionsMerger {

    fun mergeDuplicates(list: List<Suggestion>): List<Suggestion> {
        val resultList = list.toMutableList()

        val maxPrecisionNameToSuggestions =
            list.groupBy { it.deduplicationInfo.maxPrecisionName }.toMutableMap()
        val mapOfDuplicatesSuggestion = maxPrecisionNameToSuggestions.filterValues { it.size > 1 }

        mapOfDuplicatesSuggestion.forEach { (key, value) ->
            val geoSearchList = mutableListOf<GeoSearch>()
            var suggestionType: SuggestionType? = null
            value.forEach {
                it.geoSearchByIds?.let { geoSearch -> geoSearchList.addAll(geoSearch) }
                // Keeps the shared type, or GEO_MIXED once any two differ. For example, a
                // CITY_NAME with count 3 and a STATE_NAME with count 4, both keyed "Springfield,
                // Freedonia", become one GEO_MIXED entry with count 7.
                suggestionType = if (suggestionType == null) it.type else if (suggestionType != it.type) SuggestionType.GEO_MIXED else it.type
            }

            val combinedCount = value.sumBy { it.count }
            // Name and address come from the first member only.
            val combinedName = value.first().name
            val osmAddress = value.first().osmAddress
            val newSuggestion =
                Suggestion(combinedName, suggestionType ?: SuggestionType.GEO_MIXED, combinedCount, osmAddress, geoSearchByIds = geoSearchList)

            // remove the ones with same max precision name and add the new one
            resultList.removeAll { suggestion -> suggestion.deduplicationInfo.maxPrecisionName == key }
            resultList.add(newSuggestion)
        }

        return resultList
    }
}
