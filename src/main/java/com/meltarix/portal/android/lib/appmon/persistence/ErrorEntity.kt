/*
 * Stored error event: id, error name, properties, and an increment defaulting to 1.
 */
package com.meltarix.portal.android.lib.appmon.persistence

data class ErrorEntity(
    val id: String,
    val error: String,
    val extraProperties: Map<String, String>,
    val increment: Int = 1
)
