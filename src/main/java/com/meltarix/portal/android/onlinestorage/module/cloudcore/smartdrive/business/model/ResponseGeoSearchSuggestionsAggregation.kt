package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * This data class is representation of the JSON server response with geo search suggestions,
 * aggregated per location level.
 */
data class ResponseGeoSearchSuggestionsAggregation(

    val countryQuery: List<OsmLocationAndCount> = emptyList(),
    val cityQuery: List<OsmLocationAndCount> = emptyList(),
    val suburbQuery: List<OsmLocationAndCount> = emptyList(),
    val streetQuery: List<OsmLocationAndCount> = emptyList(),
    val stateQuery: List<OsmLocationAndCount> = emptyList()
)
