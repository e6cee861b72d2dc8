/*
 * Jackson data class holding the sum and count entries for one facet, either of which may be left
 * null.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.facets

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * NON_NULL drops a null list or array from the JSON, so with both defaults the object serializes
 * as an empty object.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
internal data class FacetOperations @JsonCreator constructor(
    @get:JsonProperty(value = "sum") val sum: List<String>? = null,
    @get:JsonProperty(value = "count") val count: Array<String>? = null
) : Serializable
