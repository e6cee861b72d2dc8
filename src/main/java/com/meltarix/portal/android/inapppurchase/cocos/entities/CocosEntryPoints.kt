/*
 * Holds one entry point read from JSON with Jackson: its name, ordered product ids, the
 * bestseller, special and preselected products, campaign and variant. Unknown JSON keys are
 * skipped, and null fields are dropped when it is written out.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CocosEntryPoints(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("products")
    val products: List<String>,
    @JsonProperty("bestseller")
    val bestseller: String,
    @JsonProperty("special")
    val special: String?,
    @JsonProperty("preSelected")
    val preSelected: String,
    @JsonProperty("campaign")
    val campaign: String,
    @JsonProperty("variant")
    val variant: String?
) {
    /**
     * The no-argument constructor fills every field with empty values, so special and variant
     * start as empty strings, not null.
     */
    constructor() : this("", listOf(), "", "", "", "", "")
}
