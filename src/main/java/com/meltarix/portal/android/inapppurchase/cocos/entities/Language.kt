/*
 * Holds the texts for one language of a product: a language code, an optional contract URL, and
 * lists of pros and cons.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Language(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("contractUrl")
    val contractUrl: String?,
    @JsonProperty("pros")
    val pros: List<String>,
    @JsonProperty("cons")
    val cons: List<String>
) {
    @Suppress("UnnecessaryConstructor")
    constructor() : this("", "", listOf(), listOf())
}
