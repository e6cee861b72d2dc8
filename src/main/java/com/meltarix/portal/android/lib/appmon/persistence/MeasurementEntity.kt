/*
 * Stored measurement: id, named durations, and string extra properties.
 */
package com.meltarix.portal.android.lib.appmon.persistence

data class MeasurementEntity(
    val id: String,
    val durations: Map<String, Long>,
    val extraProperties: Map<String, String>
)
