/*
 * Lists suggestion kinds with the geo id name each one matches on, and whether it is kept in
 * history. fromGeoIdName maps any unmatched name to UNKNOWN instead of failing.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

enum class SuggestionType(val value: String, val keepInHistory: Boolean) {
    COUNTRY_NAME("countryIdName", true),
    STATE_NAME("stateIdName", true),
    CITY_NAME("cityIdName", true),
    STREET_NAME("streetIdName", true),
    SUBURB_NAME("suburbIdName", true),
    GEO_MIXED("geo_mixed", true),
    ALL_VIDEOS("videos", false),
    ALL_PHOTOS("photos", false),
    ALL("all", false),
    TEXT_SEARCH("text_search", true),
    UNKNOWN("unknown", false);

    companion object {
        fun fromGeoIdName(geoIdName: String) = values().find { it.value == geoIdName } ?: UNKNOWN
    }
}
