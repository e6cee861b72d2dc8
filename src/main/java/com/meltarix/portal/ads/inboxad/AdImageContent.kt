package com.meltarix.portal.ads.inboxad

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The product images of an inbox ad ("products"); none when the key is missing.
 */
data class AdImageContent(
    @JsonProperty("contents")
    val contents: List<AdImage>? = emptyList()
) {

    /**
     * One product image: its URL, where a click leads, its click measure points and its size.
     */
    data class AdImage(
        @JsonProperty("image")
        val adImage: String? = null,
        @JsonProperty("clickUrl")
        val clickUrl: String? = null,
        @JsonProperty("measurePoints")
        val measurePoints: MeasurePoints? = null,
        @JsonProperty("width")
        val width: Int? = null,
        @JsonProperty("height")
        val height: Int? = null
    )

    /**
     * A single URL or a list of them, as in the ad's own measure points.
     */
    data class MeasurePoints(
        @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
        @JsonProperty("click")
        val click: List<String>? = null
    )
}
