/*
 * Holds the FAQ element list as read from and written to JSON; elements may be null.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.fasterxml.jackson.annotation.JsonProperty

data class FaqCocosConfig(
    @JsonProperty("elements") val elements: List<FaqElement>?
)
