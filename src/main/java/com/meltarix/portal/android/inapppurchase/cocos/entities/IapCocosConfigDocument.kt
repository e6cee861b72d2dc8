/*
 * Root of the JSON config: it lists the entry points and the products they refer to. Its
 * no-argument constructor starts both lists empty.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class IapCocosConfigDocument(
    @JsonProperty("entryPoints")
    val cocosEntryPoints: List<CocosEntryPoints>,
    @JsonProperty("products")
    val cocosProducts: List<CocosProduct>
) {
    @Suppress("UnnecessaryConstructor")
    constructor() : this(listOf(), listOf())
}
