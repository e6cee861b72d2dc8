package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The user data of an account; each section may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDataResponse(
    @JsonProperty("details")
    val details: Details? = null,
    @JsonProperty("address")
    val address: Address? = null,
    @JsonProperty("contact")
    val contact: Contact? = null,
    @JsonProperty("permissions")
    val permissions: Permissions? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Details(
        @JsonProperty("age")
        val age: Int = 0,
        @JsonProperty("birthDate")
        val birthDate: String? = null,
        @JsonProperty("hashedUasAccountId")
        val hashedUasAccountId: String? = null,
        @JsonProperty("registeredSince")
        val registeredSince: String? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Address(
        @JsonProperty("zipCode")
        val zipCode: String? = null,
        @JsonProperty("countryIso")
        val countryIso: String? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Contact(
        @JsonProperty("gender")
        val gender: String? = null,
        @JsonProperty("firstName")
        val firstName: String? = null,
        @JsonProperty("lastName")
        val lastName: String? = null,
        @JsonProperty("countryIso")
        val countryIso: String? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Permissions(
        @JsonProperty("optout")
        val optout: Int = 0
    )
}
