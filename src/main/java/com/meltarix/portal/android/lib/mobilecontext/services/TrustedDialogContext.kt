package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The trusted dialog's art: the seal logo and the brand logo. Missing fields stay null.
 */
data class TrustedDialogContext @JsonCreator constructor(
    @JsonProperty("siegelLogo") val siegelLogo: String?,
    @JsonProperty("brandLogo") val brandLogo: String?
)
