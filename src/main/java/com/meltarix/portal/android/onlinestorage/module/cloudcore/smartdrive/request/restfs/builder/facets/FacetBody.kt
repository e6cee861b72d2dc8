/*
 * Jackson data class pairing a raw JSON query node with a two-level map whose innermost values are
 * FacetOperations.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

import java.io.Serializable

/**
 * Both properties are non-null, so a query node and a map, possibly empty, must always be passed.
 */
internal data class FacetBody @JsonCreator constructor(
    @get:JsonProperty(value = "query") val query: JsonNode,
    @get:JsonProperty(value = "facets") val facets: Map<String, Map<String, FacetOperations>>
) : Serializable
