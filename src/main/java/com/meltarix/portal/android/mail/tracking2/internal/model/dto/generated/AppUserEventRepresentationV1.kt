/*
 * Carries one user-interaction event for Jackson JSON mapping, implementing AppEventRepresentation
 * through the overriding type property.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Same shape as the screen-view event, except screenName is replaced by a required interaction
 * description; header and debugInfo stay optional.
 */
data class AppUserEventRepresentationV1(

    @JsonProperty("type")
    override val type: String,

    @JsonProperty("appEventData")
    val appEventData: AppEventDataRepresentationV1,

    @JsonProperty("appUserInteractionInfo")
    val appUserInteractionInfo: AppUserInteractionInfoRepresentationV1,

    @JsonProperty("header")
    val header: EventHeaderRepresentationV2? = null,

    @JsonProperty("debugInfo")
    val debugInfo: DebugInfoRepresentationV1? = null

): AppEventRepresentation
