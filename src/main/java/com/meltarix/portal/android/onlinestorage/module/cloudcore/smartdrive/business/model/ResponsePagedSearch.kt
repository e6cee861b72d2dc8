package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The answer to a paged search (searchresult-v2): a page of results, an empty answer, or "not
 * modified" for a conditional request. Each carries the eTag of the response header, to be sent
 * with the next conditional request.
 */
sealed class ResponsePagedSearch {

    abstract val eTag: String?

    /**
     * A page of hits; [hitCount] is the total over all pages. Parsed from the response body, the
     * eTag is added from the header afterwards.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Result @JsonCreator constructor(
            @JsonProperty("eTag") override val eTag: String?,
            @JsonProperty("hitCount") val hitCount: Int,
            @JsonProperty("results") results: List<ResponseInfo>?
    ) : ResponsePagedSearch() {
        val results: List<ResponseInfo> = results ?: emptyList()
    }

    class Empty(override val eTag: String?) : ResponsePagedSearch()

    class NotModified(override val eTag: String?) : ResponsePagedSearch()
}
