/*
 * Jackson-mapped FAQ entry holding an action and a title, both nullable.
 */
package com.meltarix.portal.cocosconfig.faq

import com.fasterxml.jackson.annotation.JsonProperty

data class FAQJson(
    @JsonProperty("action") val action: String?,
    @JsonProperty("title") val title: String?
)
