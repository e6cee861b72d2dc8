/*
 * Stored monitoring event: id, event name, properties, and an increment defaulting to 1.
 */
package com.meltarix.portal.android.lib.appmon.persistence

data class MonitoringEntity(
    val id: String,
    val event: String,
    val extraProperties: Map<String, String>,
    val increment: Int = 1
)
