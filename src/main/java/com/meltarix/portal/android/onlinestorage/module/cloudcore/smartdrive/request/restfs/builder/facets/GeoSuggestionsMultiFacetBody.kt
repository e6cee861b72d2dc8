/*
 * Bundles five FacetBody requests, one per level from country down to street, into a single
 * Jackson object so every level is sent in one body.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * All five properties are required and non-null, and each is written under its own key.
 */
internal data class GeoSuggestionsMultiFacetBody @JsonCreator constructor(
    @get:JsonProperty(value = "countryQuery") val countryQuery: FacetBody,
    @get:JsonProperty(value = "stateQuery") val stateQuery: FacetBody,
    @get:JsonProperty(value = "cityQuery") val cityQuery: FacetBody,
    @get:JsonProperty(value = "suburbQuery") val suburbQuery: FacetBody,
    @get:JsonProperty(value = "streetQuery") val streetQuery: FacetBody
) : Serializable
