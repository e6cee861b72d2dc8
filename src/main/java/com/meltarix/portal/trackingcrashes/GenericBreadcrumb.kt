/*
 * Immutable breadcrumb record; only message and category are required, and the timestamp defaults
 * to creation time.
 */
package com.meltarix.portal.trackingcrashes

import java.util.Date

data class GenericBreadcrumb @JvmOverloads constructor(
    val level: Level = Level.DEBUG,
    val timestamp: Date = Date(),
    val type: Type = Type.DEFAULT,
    val message: String,
    val category: String,
    val data: Map<String, String> = emptyMap()
)
