/*
 * Holds contact-info service settings from JSON; the address book and hint may be null, but a
 * missing "suggestBaseURI" fails construction.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class ContactInfoServiceContext @JsonCreator constructor(
    @JsonProperty("addressbookURI") val addressbookURI: String?,
    @JsonProperty("at-hint") val atHint: String?,
    @JsonProperty("suggestBaseURI") val baseURI: String
)
