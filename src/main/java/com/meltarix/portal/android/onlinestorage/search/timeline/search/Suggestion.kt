/*
 * Describes one search suggestion as it is stored in history and shown in the list. The row icon
 * comes from its history origin and type, and name deduplication is delegated to
 * SuggestionsDeduplicationInfo, built from type, name and address. Derived members are marked
 * @JsonIgnore, so they stay out of the stored JSON.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import com.fasterxml.jackson.annotation.JsonIgnore
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.OsmAddress
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.GeoSearch

data class Suggestion(
    val name: String,
    val type: SuggestionType,
    val count: Int,
    val osmAddress: OsmAddress? = null,
    var displayName: String = name,
    val fromHistory: Boolean = false,
    val geoSearchByIds: List<GeoSearch>? = null
) {
    @get:JsonIgnore
    val icon: Int
        get() = if (fromHistory) R.drawable.cloud_ic_restore else when (type) {
            SuggestionType.COUNTRY_NAME -> R.drawable.cloud_ic_country
            SuggestionType.STATE_NAME -> R.drawable.cloud_ic_state
            SuggestionType.CITY_NAME -> R.drawable.cloud_ic_city
            SuggestionType.ALL_PHOTOS -> 0
            SuggestionType.ALL_VIDEOS -> 0
            SuggestionType.ALL -> 0
            SuggestionType.TEXT_SEARCH -> 0
            else -> R.drawable.cloud_ic_location
        }

    fun keepInHistory() = type.keepInHistory

    /**
     * displayName is a var only so that this can replace it with a more precise name when entries
     * collide.
     */
    fun uniquifyDisplayName() {
        displayName = deduplicationInfo.increaseNamePrecision()
    }

    @JsonIgnore
    val deduplicationInfo = SuggestionsDeduplicationInfo(type, name, osmAddress)

}
