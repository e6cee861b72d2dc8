package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The trusted-sender service: where classifications and the top trusted domains are read. Missing fields stay null.
 */
data class EmigServiceContext @JsonCreator constructor(
    @JsonProperty("emigTrustClassificationURI") val emigTrustClassificationURI: String?,
    @JsonProperty("domainsTopTrustedURI") val domainsTopTrustedURI: String?
)
