/*
 * One FAQ entry with title, subtitle and action, each nullable and mapped from JSON fields of the
 * same names.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.fasterxml.jackson.annotation.JsonProperty

data class FaqElement(
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("action") val action: String?
)
