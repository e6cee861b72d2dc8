/*
 * JSON-mapped property with a type and optional details. Unknown fields are ignored.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class UPPProperty(
    val type: String,
    val details: UPPPropertyDetail?
)
