/*
 * Describes one product from the JSON config: its id, its store SKUs (read from "skus" into
 * productIds), its image, per-language texts and optional UI options.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class CocosProduct(
    @JsonProperty("id")
    val cocosId: String,
    @JsonProperty("skus")
    val productIds: List<String>,
    @JsonProperty("productImage")
    val productImage: String,
    @JsonProperty("languages")
    val languages: List<Language>,
    @JsonProperty("uiOptions")
    val uiOptions: UiOptions?
) {
    /**
     * The no-argument constructor leaves uiOptions null and both lists empty.
     */
    @Suppress("UnnecessaryConstructor")
    constructor() : this("", listOf(), "", listOf(), null)
}
