/*
 * Builds the JSON search queries behind the photo timeline and its location suggestions.
 * buildTimelineQuery always requires visual media, excludes anything under the trash path and sets
 * a lower bound on document width. It then adds optional filters taken from TimelineSearchParams:
 * media type, a created-year range, free-text location prefixes and exact location ids. Each
 * optional helper returns null when its input is absent, and all parts go to
 * SearchQueryBuilder.and. buildGeoSuggestionsQuery reuses the same base filters plus one prefix
 * match on a location property that the caller chooses.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

import com.fasterxml.jackson.databind.node.ObjectNode
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.exact
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.mType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryBuilder.prefixLike
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.SearchQueryElement

class TimelineQueryBuilder {

    companion object {

        private const val NAMESPACE_UI_MEDIA = "ui:media"
        private const val NAMESPACE_UI_META_USER = "ui:meta:user"
        private const val NAMESPACE_UI_FS = "ui:fs"
        private const val NAMESPACE_UI_META_DOCUMENT = "ui:meta:document"
        private const val NAMESPACE_UI_GEO = "ui:geo"

        private const val PROPERTY_CREATED_DATE = "created"
        private const val PROPERTY_CREATION_MILLIS = "creationMillis"
        private const val PROPERTY_VISUAL = "visual"

        private const val PROPERTY_GEO_COUNTRY_NAME = "countryName"
        private const val PROPERTY_GEO_STATE_NAME = "stateName"
        private const val PROPERTY_GEO_CITY_NAME = "cityName"
        private const val PROPERTY_GEO_SUBURB_NAME = "suburbName"
        private const val PROPERTY_GEO_STREET_NAME = "streetName"

        private const val PROPERTY_WIDTH = "width"
        /**
         * Kept as a string because RangeBuilder takes its bounds as text.
         */
        private const val MINIMUM_TIMELINE_MEDIA_WIDTH = "100"

        /**
         * serverCreationTimeRangeTo, when set, adds an upper bound on ui:fs creationMillis written
         * with Long.toString; for example 5000 becomes the bound "5000".
         */
        fun buildTimelineQuery(
            trashPath: String,
            serverCreationTimeRangeTo: Long? = null,
            params: TimelineSearchParams
        ): ObjectNode {
            // ALL yields null instead of a type filter, so no media type restriction is added.
            val searchMediaTypeQuery =
                if (params.mType == SearchMediaType.ALL) null else mType(params.mType.value)

            val createdTimeRangeQuery = constructRangeSearch(params)

            val geoSearchQuery = constructGeoSearch(params.geoSearchByText)

            val geoSearchQueryById = constructGeoSearchById(params.geoSearchByIds)

            return SearchQueryBuilder.and(
                exact(NAMESPACE_UI_MEDIA, PROPERTY_VISUAL, "true"),
                SearchQueryBuilder.not(SearchQueryBuilder.ancestor(trashPath, false)),
                SearchQueryBuilder.RangeBuilder()
                    .apply {
                        // The optional creation bound and the width lower bound go into the same
                        // RangeBuilder, so they end up in one range element.
                        if (serverCreationTimeRangeTo != null) {
                            rangeTo(
                                NAMESPACE_UI_FS,
                                PROPERTY_CREATION_MILLIS,
                                serverCreationTimeRangeTo.toString()
                            )
                        }
                    }
                    .rangeFrom(
                        NAMESPACE_UI_META_DOCUMENT, PROPERTY_WIDTH, MINIMUM_TIMELINE_MEDIA_WIDTH
                    ).build(),
                searchMediaTypeQuery,
                createdTimeRangeQuery,
                geoSearchQuery,
                geoSearchQueryById
            ).node
        }

        /**
         * Turns the year fields into a range on ui:meta:user created that covers whole years, from
         * the first millisecond of the from year through the last millisecond of the to year. With
         * only one year set, the range is open on the other side; with neither set, null is
         * returned and no year filter is added.
         */
        private fun constructRangeSearch(params: TimelineSearchParams): SearchQueryElement? {
            val rangeBuilder = SearchQueryBuilder.RangeBuilder()
            return if (params.fromYear != null && params.toYear != null) {
                // Reversed years are swapped, so fromYear Y+2 with toYear Y gives a range from
                // Y-01-01T00:00:00.000 to (Y+2)-12-31T23:59:59.999.
                val fromYear = minOf(params.fromYear, params.toYear)
                val toYear = maxOf(params.fromYear, params.toYear)

                rangeBuilder.range(
                    NAMESPACE_UI_META_USER, PROPERTY_CREATED_DATE,
                    asFromDate(fromYear),
                    asToDate(toYear)
                ).build()
            } else if (params.fromYear != null) {
                rangeBuilder.rangeFrom(
                    NAMESPACE_UI_META_USER, PROPERTY_CREATED_DATE, asFromDate(
                        params
                            .fromYear
                    )
                ).build()
            } else if (params.toYear != null) {
                rangeBuilder.rangeTo(
                    NAMESPACE_UI_META_USER, PROPERTY_CREATED_DATE, asToDate(params.toYear)
                ).build()
            } else {
                null
            }
        }

        /**
         * Start and end timestamps of a year, written without a time zone designator.
         */
        private fun asFromDate(year: Int): String = "$year-01-01T00:00:00.000"

        private fun asToDate(year: Int): String = "$year-12-31T23:59:59.999"

        /**
         * Null, empty or whitespace-only text adds no filter; otherwise the same text is
         * prefix-matched against five location name properties, from country down to street,
         * joined with SearchQueryBuilder.or.
         */
        private fun constructGeoSearch(geoSearchText: String?): SearchQueryElement? =
            if (geoSearchText.isNullOrBlank()) {
                null
            } else {
                SearchQueryBuilder.or(
                    prefixLike(NAMESPACE_UI_GEO, PROPERTY_GEO_COUNTRY_NAME, geoSearchText),
                    prefixLike(NAMESPACE_UI_GEO, PROPERTY_GEO_STATE_NAME, geoSearchText),
                    prefixLike(NAMESPACE_UI_GEO, PROPERTY_GEO_CITY_NAME, geoSearchText),
                    prefixLike(NAMESPACE_UI_GEO, PROPERTY_GEO_SUBURB_NAME, geoSearchText),
                    prefixLike(NAMESPACE_UI_GEO, PROPERTY_GEO_STREET_NAME, geoSearchText)
                )
            }

        /**
         * A null list adds no filter; otherwise each GeoSearch becomes an exact match whose
         * property is its type's value and whose expected value is its id, and all of these are
         * joined with SearchQueryBuilder.or.
         */
        private fun constructGeoSearchById(geoSearch: List<GeoSearch>?): SearchQueryElement? =
            geoSearch?.let {
                SearchQueryBuilder.or(
                    *geoSearch.map { geoSearch ->
                        exact(NAMESPACE_UI_GEO, geoSearch.type.value, geoSearch.id)
                    }.toTypedArray()
                )
            }

        /**
         * Unlike buildTimelineQuery, the caller picks the namespace and property for the prefix
         * match, and there is no creation-time bound and no media type, year or id filter.
         */
        fun buildGeoSuggestionsQuery(
            namespaceUiGeo: String,
            propertyGeoName: String,
            geoSearchText: String,
            trashPath: String
        ): ObjectNode {
            return SearchQueryBuilder.and(
                exact(NAMESPACE_UI_MEDIA, PROPERTY_VISUAL, "true"),
                SearchQueryBuilder.not(SearchQueryBuilder.ancestor(trashPath, false)),
                SearchQueryBuilder.RangeBuilder()
                    .rangeFrom(
                        NAMESPACE_UI_META_DOCUMENT, PROPERTY_WIDTH, MINIMUM_TIMELINE_MEDIA_WIDTH
                    ).build(),
                SearchQueryBuilder.prefixLike(namespaceUiGeo, propertyGeoName, geoSearchText)
            ).node
        }
    }
}
