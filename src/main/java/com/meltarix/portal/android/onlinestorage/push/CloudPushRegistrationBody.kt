/*
 * Request body for push registration; the getter annotations fix the JSON field names used to
 * serialize the four values.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonGetter

data class CloudPushRegistrationBody(
    @get:JsonGetter("pushReceiverURN")
    val pushReceiverURN: String,
    @get:JsonGetter("clientId")
    val clientId: String,
    @get:JsonGetter("serviceId")
    val serviceId: String,
    @get:JsonGetter("applicationType")
    val applicationType: String
)
