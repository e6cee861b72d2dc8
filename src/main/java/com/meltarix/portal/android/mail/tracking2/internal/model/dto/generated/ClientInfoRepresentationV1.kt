/*
 * Describes the client sending the events: optional device info, a connection type limited to the
 * five enum constants, and a list of client features. All three default to null, so any of them
 * may be omitted.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientInfoRepresentationV1(

    @JsonProperty("deviceInfo")
    val deviceInfo: DeviceInfoRepresentationV1? = null,

    /* One of 'UNKNOWN', 'OFFLINE', 'WIFI', 'CELL', 'ETHER' */
    @JsonProperty("connectionType")
    val connectionType: ConnectionType? = null,

    @JsonProperty("clientFeatures")
    val clientFeatures: List<ClientFeatureRepresentationV1>? = null
) {
    /**
     * One of 'UNKNOWN', 'OFFLINE', 'WIFI', 'CELL', 'ETHER'
     */
    enum class ConnectionType(val value: kotlin.String) {
        @JsonProperty("UNKNOWN")
        UNKNOWN("UNKNOWN"),
        @JsonProperty("OFFLINE")
        OFFLINE("OFFLINE"),
        @JsonProperty("WIFI")
        WIFI("WIFI"),
        @JsonProperty("CELL")
        CELL("CELL"),
        @JsonProperty("ETHER")
        ETHER("ETHER")
    }

}
