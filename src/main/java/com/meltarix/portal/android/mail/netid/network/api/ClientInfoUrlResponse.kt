/*
 * Holds the partner name that Jackson reads from a JSON response's "service_name" field, which may
 * be null.
 */
package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ClientInfoUrlResponse @JsonCreator constructor(
    @JsonProperty("service_name")
    val partnerName: String?
)
