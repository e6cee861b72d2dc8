/*
 * Carries one screen-view event for Jackson JSON mapping: each constructor property is bound to
 * its JSON key, and type is overridden to satisfy AppEventRepresentation.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AppScreenViewEventRepresentationV1(

    @JsonProperty("type")
    override val type: String,

    @JsonProperty("appEventData")
    val appEventData: AppEventDataRepresentationV1,

    @JsonProperty("screenName")
    val screenName: String,

    @JsonProperty("header")
    val header: EventHeaderRepresentationV2? = null,

    @JsonProperty("debugInfo")
    val debugInfo: DebugInfoRepresentationV1? = null

): AppEventRepresentation
