/*
 * Builds an ordered list of place names for a suggestion, from its own name up through coarser
 * address levels, and joins prefixes of that list into display strings. Geo levels are ranked 1
 * (street) to 5 (country) in a two-way map, and the suggestion's own type sets where the climb
 * starts. The full joined string serves as a grouping key. The growing prefix lets callers
 * lengthen a name by one level per call.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import com.google.common.collect.HashBiMap
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress

/**
 * Contains deduplication info for a suggestion which is: - suggestion name - different geo levels
 * names - precision level
 */
class SuggestionsDeduplicationInfo(
    private val type: SuggestionType,
    private val name: String,
    private val osmAddress: OsmAddress?
) {

    /**
     * Number of names currently joined; it starts at 1 (own name only) and only grows.
     */
    private var precisionRequiredToAvoidNameCollisions: Int = 1

    /**
     * Lazy so it runs after orderedNames is set, since eager initialization would read it as null.
     * Precision 5 takes every collected name because the list never holds more than five.
     */
    val maxPrecisionName: String by lazy {
        constructPreciseName(precision(SuggestionType.COUNTRY_NAME))
    }

    private val orderedNames = orderOsmNamesByPrecision()

    fun increaseNamePrecision(): String {
        // Pre-increment, so the first call joins two names. Past the end of the list, take returns
        // every name and the string stops changing.
        return constructPreciseName(++precisionRequiredToAvoidNameCollisions)
    }

    private fun constructPreciseName(newPrecision: Int): String {
        return orderedNames.take(newPrecision).reduce { acc, name -> "$acc, $name" }
    }

    private fun orderOsmNamesByPrecision(): MutableList<String> {
        val result = mutableListOf(name)
        val currentPrecision =
            precision(type) // precision level of this suggestion's own type

        // Types outside the map keep just their own name.
        if (currentPrecision != NO_PRECISION_APPLICABLE && osmAddress != null) {
            // Starts one level above the own type. A SUBURB_NAME called Old Town with city
            // Springfield, no state and country Freedonia yields [Old Town, Springfield,
            // Freedonia], because null levels are skipped. The !! holds since levels 2 to 5 are
            // all keys.
            for (precision in currentPrecision + 1..precision(SuggestionType.COUNTRY_NAME)) {
                val name = getNameForType(osmAddress, precisionMap[precision]!!)
                if (name != null) {
                    result.add(name)
                }
            }
        }

        return result
    }

    companion object {
        const val NO_PRECISION_APPLICABLE = -1

        private val STREET_NAME_PRECISION_LEVEL = 1
        private val SUBURB_NAME_PRECISION_LEVEL = 2
        private val CITY_NAME_PRECISION_LEVEL = 3
        private val STATE_NAME_PRECISION_LEVEL = 4
        private val COUNTRY_NAME_PRECISION_LEVEL = 5

        val precisionMap: HashBiMap<Int, SuggestionType> =
            HashBiMap.create(
                mapOf(
                        STREET_NAME_PRECISION_LEVEL to SuggestionType.STREET_NAME,
                        SUBURB_NAME_PRECISION_LEVEL to SuggestionType.SUBURB_NAME,
                        CITY_NAME_PRECISION_LEVEL to SuggestionType.CITY_NAME,
                        STATE_NAME_PRECISION_LEVEL to SuggestionType.STATE_NAME,
                        COUNTRY_NAME_PRECISION_LEVEL to SuggestionType.COUNTRY_NAME
                )
            )
        private fun precision(type: SuggestionType) =
            precisionMap.inverse()[type] ?: NO_PRECISION_APPLICABLE

        private fun getNameForType(osmAddress: OsmAddress, type: SuggestionType): String? {
            return when (type) {
                SuggestionType.COUNTRY_NAME -> osmAddress.countryName
                SuggestionType.CITY_NAME -> osmAddress.cityName
                SuggestionType.STATE_NAME -> osmAddress.stateName
                SuggestionType.SUBURB_NAME -> osmAddress.suburbName
                else -> null
            }
        }
    }
}
