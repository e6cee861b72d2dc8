/*
 * Carries three optional strings that Jackson binds to the JSON keys named in each annotation;
 * every constructor parameter defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientSideMasterDataRepresentationV1(
    @field:JsonProperty("userLevel")
    val userLevel: String? = null,
    @Deprecated("This property is deprecated.")
    @field:JsonProperty("registrationCountry")
    val registrationCountry: String? = null,
    @field:JsonProperty("addressCountry")
    val addressCountry: String? = null
)
