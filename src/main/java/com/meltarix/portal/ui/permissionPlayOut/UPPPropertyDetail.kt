package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Detail of a UPP data-changed property; name is the changed setting, e.g. "oneinbox-active" or
 * "@spam". Unknown JSON fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class UPPPropertyDetail(
    val name: String? = null
)
