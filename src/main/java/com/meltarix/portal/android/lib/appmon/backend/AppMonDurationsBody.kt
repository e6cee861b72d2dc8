/*
 * Request body for measurement events: the bucket name as group, the named durations and the
 * merged properties.
 */
package com.meltarix.portal.android.lib.appmon.backend

internal data class AppMonDurationsBody(
    val group: String,
    val durations: Map<String, Long>,
    val properties: Map<String, String>)
