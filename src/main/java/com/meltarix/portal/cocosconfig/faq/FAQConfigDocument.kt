/*
 * Jackson-mapped root of the FAQ config, holding a nullable list of questions.
 */
package com.meltarix.portal.cocosconfig.faq

import com.fasterxml.jackson.annotation.JsonProperty

data class FAQConfigDocument(
    @JsonProperty("questions") val questions: List<FAQJson>?
)
