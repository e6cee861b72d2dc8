package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The geo suggestions response as the server sends it: one facet result per query of the
 * multi-facet request (country, city, suburb, street, state). GetGeoSearchSuggestionsAggregationOperation
 * turns it into [ResponseGeoSearchSuggestionsAggregation].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ResponseGeoSearchSuggestionsAggregationRaw {

    @JsonProperty("countryQuery")
    var countryQuery: GeoFacetResult = GeoFacetResult()

    @JsonProperty("cityQuery")
    var cityQuery: GeoFacetResult = GeoFacetResult()

    @JsonProperty("suburbQuery")
    var suburbQuery: GeoFacetResult = GeoFacetResult()

    @JsonProperty("streetQuery")
    var streetQuery: GeoFacetResult = GeoFacetResult()

    @JsonProperty("stateQuery")
    var stateQuery: GeoFacetResult = GeoFacetResult()

    /**
     * The buckets of one query in the ui:geo namespace: geo id property name, then bucket key
     * (a JSON encoded OsmLocation) to its count.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class GeoFacetResult {
        @JsonProperty("ui:geo")
        var uiGeo: Map<String, Map<String, ResponseCount>> = emptyMap()
    }
}
